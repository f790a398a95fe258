/*
 * Four tick label positions coded 0x00 to 0x03; TICK_LABEL_POSITION_NONE is the last.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscTickLabelsPos(val value: Int) {
    TICK_LABEL_POSITION_HIGH(0x00),
    TICK_LABEL_POSITION_LOW(0x01),
    TICK_LABEL_POSITION_NEXT_TO(0x02),
    TICK_LABEL_POSITION_NONE(0x03)
}
