/*
 * Lists vertical position references in name order, coded 0 to 7, so Page is 5 and Paragraph is 6.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscRelativeFromV(val value: Int) {
    BottomMargin(0),
    InsideMargin(1),
    Line(2),
    Margin(3),
    OutsideMargin(4),
    Page(5),
    Paragraph(6),
    TopMargin(7)
}
