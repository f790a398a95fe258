/*
 * Lists shape alignment and distribution commands coded 0x00 to 0x07 in declaration order; the two
 * distribute entries take the last codes.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscAlignShapeType(val value: Int) {
    ALIGN_LEFT(0x00),
    ALIGN_RIGHT(0x01),
    ALIGN_TOP(0x02),
    ALIGN_BOTTOM(0x03),
    ALIGN_CENTER(0x04),
    ALIGN_MIDDLE(0x05),
    DISTRIBUTE_VERTICALLY(0x06),
    DISTRIBUTE_HORYZONTALLY(0x07)
}
