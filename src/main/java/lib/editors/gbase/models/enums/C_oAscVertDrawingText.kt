/*
 * Three text direction codes, 1, 3 and 4; the codes 0 and 2 have no entry.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscVertDrawingText(val value: Int) {
    normal(0x01),
    vert(0x03),
    vert270(0x04)
}
