package lib.editors.gbase.mvvm

import lib.editors.gbase.mvp.models.WrapStyle

/** Wrap settings of the selected image; the distance from text is in millimetres. */
data class TextWrappingState(
    val wrapStyle: WrapStyle,
    val moveWithText: Boolean,
    val allowOverlap: Boolean,
    val distanceFromText: Double
)
