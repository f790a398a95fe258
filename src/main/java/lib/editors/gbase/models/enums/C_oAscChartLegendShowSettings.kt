/*
 * Lists legend placements coded 0 to 8 in declaration order; none is 0 and topRight is 8.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscChartLegendShowSettings(val value: Int) {
    none(0x00),
    left(0x01),
    top(0x02),
    right(0x03),
    bottom(0x04),
    leftOverlay(0x05),
    rightOverlay(0x06),
    layout(0x07),
    topRight(0x08)
}
