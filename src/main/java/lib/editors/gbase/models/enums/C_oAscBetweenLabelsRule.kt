/*
 * Two rule codes: auto is 0 and manual is 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscBetweenLabelsRule(val value: Int) {
    auto(0x00),
    manual(0x01)
}
