/*
 * Lists horizontal position references in name order, coded 0 to 7 so each value equals its
 * ordinal.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscRelativeFromH(val value: Int) {
    Character(0),
    Column(1),
    InsideMargin(2),
    LeftMargin(3),
    Margin(4),
    OutsideMargin(5),
    Page(6),
    RightMargin(7)
}
