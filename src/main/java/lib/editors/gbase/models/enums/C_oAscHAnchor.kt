/*
 * Three anchor codes: Margin 0, Page 1 and Text 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscHAnchor(val value: Int) {
    Margin(0x00),
    Page(0x01),
    Text(0x02)
}
