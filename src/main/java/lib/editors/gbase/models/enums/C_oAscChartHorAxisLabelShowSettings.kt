/*
 * Two codes: none is 0 and noOverlay is 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscChartHorAxisLabelShowSettings(val value: Int) {
    none(0x00),
    noOverlay(0x01)
}
