/*
 * Three anchor codes: Margin 0, Page 1 and Text 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscVAnchor(val value: Int) {
    Margin(0),
    Page(1),
    Text(2)
}
