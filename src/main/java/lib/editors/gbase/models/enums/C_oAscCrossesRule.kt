/*
 * Four rule codes 0 to 3; valueValue is 2 and minValue is 3.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscCrossesRule(val value: Int) {
    auto(0x00),
    maxValue(0x01),
    valueValue(0x02),
    minValue(0x03)
}
