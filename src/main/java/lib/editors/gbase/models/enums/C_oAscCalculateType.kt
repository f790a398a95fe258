/*
 * Four recalculation scopes coded 1 to 4, so each value is its ordinal plus one.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscCalculateType(val value: Int) {
    WorkbookOnlyChanged(0x01),
    ActiveSheet(0x02),
    Workbook(0x03),
    All(0x04)
}
