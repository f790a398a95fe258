/*
 * Four tick mark codes 0 to 3; TICK_MARK_NONE is 2, not 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscTickMark(val value: Int) {
    TICK_MARK_CROSS(0x00),
    TICK_MARK_IN(0x01),
    TICK_MARK_NONE(0x02),
    TICK_MARK_OUT(0x03)
}
