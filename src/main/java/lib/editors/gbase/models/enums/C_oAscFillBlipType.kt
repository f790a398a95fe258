/*
 * Two codes: STRETCH 0 and TILE 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscFillBlipType(val value: Int) {
    STRETCH(0x00),
    TILE(0x01)
}
