/*
 * Lists horizontal size references coded 0 to 5 under the sizerelfromh prefix; Margin is 0 and
 * Page is 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSizeRelFromH(val value: Int) {
    sizerelfromhMargin(0),
    sizerelfromhPage(1),
    sizerelfromhLeftMargin(2),
    sizerelfromhRightMargin(3),
    sizerelfromhInsideMargin(4),
    sizerelfromhOutsideMargin(5)
}
