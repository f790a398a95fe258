/*
 * Three title settings: none 0, overlay 1 and noOverlay 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscChartTitleShowSettings(val value: Int) {
    none(0x00),
    overlay(0x01),
    noOverlay(0x02)
}
