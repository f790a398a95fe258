/*
 * Three search scopes: Workbook 0, Sheet 1 and Range 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSearchBy(val value: Int) {
    Workbook(0),
    Sheet(1),
    Range(2)
}
