/*
 * Two codes: byDivisions 0 and betweenDivisions 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscLabelsPosition(val value: Int) {
    byDivisions(0x00),
    betweenDivisions(0x01)
}
