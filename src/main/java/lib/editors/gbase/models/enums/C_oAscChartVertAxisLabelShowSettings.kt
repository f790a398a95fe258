/*
 * Four label settings coded 0 to 3; none is 0 and horizontal is 3.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscChartVertAxisLabelShowSettings(val value: Int) {
    none(0x00),
    rotated(0x01),
    vertical(0x02),
    horizontal(0x03)
}
