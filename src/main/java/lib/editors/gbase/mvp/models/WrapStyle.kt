/*
 * Lists shape text-wrap styles, each with a numeric value, a title string resource and an icon
 * name, and converts stored numbers back into styles.
 */
package lib.editors.gbase.mvp.models

import androidx.annotation.StringRes
import lib.editors.gbase.R

sealed class WrapStyle(val value: Int, @StringRes val title: Int, val icon: String) {
    object Inline : WrapStyle(WRAP_STYLE_INLINE, R.string.editors_shape_wrap_inline, "ic_wrap_inline")
    object Square : WrapStyle(1, R.string.editors_shape_wrap_square, "ic_wrap_square")
    object Tight : WrapStyle(2, R.string.editors_shape_wrap_tight, "ic_wrap_tight")
    object Through : WrapStyle(3, R.string.editors_shape_wrap_through, "ic_wrap_through")
    object TopAndBottom : WrapStyle(4, R.string.editors_shape_wrap_to_bottom, "ic_wrap_top_and_bottom")
    object Behind : WrapStyle(5, R.string.editors_shape_wrap_behind, "ic_wrap_behind")
    object InFront : WrapStyle(6, R.string.editors_shape_wrap_in_front, "ic_wrap_in_front")

    companion object {
        const val MAX_DISTANCE_FROM_TEXT = 558.0
        const val WRAP_STYLE_INLINE = 0

        /**
         * Null and unknown numbers fall back to Inline, so 7, null and 0 all return Inline.
         */
        fun getByValue(value: Int?): WrapStyle {
            return when (value) {
                1 -> Square
                2 -> Tight
                3 -> Through
                4 -> TopAndBottom
                5 -> Behind
                6 -> InFront
                else -> Inline
            }
        }
    }

    /**
     * False for Inline, InFront and Behind, and true for the remaining four styles: Square, Tight,
     * Through and TopAndBottom.
     */
    val distanceFromText
        get() = !arrayOf(Inline, InFront, Behind).contains(this)
}
