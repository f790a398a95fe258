/*
 * Pairs each reading-order option with an icon name, a title string resource and its
 * c_oReadingOrderTypes value, so the options can be listed and the chosen type passed on.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.annotation.StringRes

import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oReadingOrderTypes

internal data class ReadingOrder(
    val icon: String,
    @StringRes val title: Int,
    val type: c_oReadingOrderTypes
) {
    companion object {
        /**
         * Builds a fresh list on each call, always in the order LTR, RTL, Context; icons are
         * stored as name strings, not resource ids.
         */
        fun getTypes(): List<ReadingOrder> {
            return listOf(
                ReadingOrder("ic_text_direction_ltr", R.string.text_direction_ltr, c_oReadingOrderTypes.LTR),
                ReadingOrder("ic_text_direction_rtl", R.string.text_direction_rtl, c_oReadingOrderTypes.RTL),
                ReadingOrder("ic_text_direction_context", R.string.text_direction_context, c_oReadingOrderTypes.Context)
            )
        }
    }
}
