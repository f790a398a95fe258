/*
 * Four alignment references coded 0 to 3: Selected, Slide, Page and Margin.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscObjectsAlignType(val value: Int) {
    Selected(0),
    Slide(1),
    Page(2),
    Margin(3)
}
