/*
 * Lists vertical size references coded 0 to 5 under the sizerelfromv prefix; Margin is 0 and Page
 * is 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSizeRelFromV(val value: Int) {
    sizerelfromvMargin(0),
    sizerelfromvPage(1),
    sizerelfromvTopMargin(2),
    sizerelfromvBottomMargin(3),
    sizerelfromvInsideMargin(4),
    sizerelfromvOutsideMargin(5)
}
