/*
 * Four level kinds coded 1 to 4, each one above its ordinal.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSdtLevelType(val value: Int) {
    Block(1),
    Inline(2),
    Row(3),
    Cell(4)
}
