/*
 * Lists transition options coded 0 to 22 with no gaps, grouped by a name prefix.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSlideTransitionParams(val value: Int) {
    Fade_Smoothly(0),
    Fade_Through_Black(1),

    /**
     * The Param_ group holds eight directions, coded 2 to 9.
     */
    Param_Left(2),
    Param_Top(3),
    Param_Right(4),
    Param_Bottom(5),
    Param_TopLeft(6),
    Param_TopRight(7),
    Param_BottomLeft(8),
    Param_BottomRight(9),

    Split_VerticalIn(10),
    Split_VerticalOut(11),
    Split_HorizontalIn(12),
    Split_HorizontalOut(13),

    Clock_Clockwise(14),
    Clock_Counterclockwise(15),
    Clock_Wedge(16),

    /**
     * The Zoom_ options take 17 to 19, then the Morph_ options take 20 to 22.
     */
    Zoom_In(17),
    Zoom_Out(18),
    Zoom_AndRotate(19),

    Morph_Objects(20),
    Morph_Words(21),
    Morph_Letters(22)
}
