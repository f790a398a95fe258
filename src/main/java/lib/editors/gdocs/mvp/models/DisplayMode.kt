/*
 * Pairs each review display mode with the numeric type value from c_oAscDisplayModeInReview and
 * the string resources for the title and description shown to the user.
 */
package lib.editors.gdocs.mvp.models

import androidx.annotation.StringRes
import lib.editors.gbase.models.enums.c_oAscDisplayModeInReview
import lib.editors.gdocs.R

enum class DisplayMode(
    val type: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
) {
    /**
     * Markup uses the Edit value; there is no value named Markup.
     */
    MARKUP(
        c_oAscDisplayModeInReview.Edit.value,
        R.string.review_markup,
        R.string.review_markup_desc
    ),
    FINAL(
        c_oAscDisplayModeInReview.Final.value,
        R.string.review_final,
        R.string.review_final_desc
    ),
    ORIGINAL(
        c_oAscDisplayModeInReview.Original.value,
        R.string.review_original,
        R.string.review_original_desc
    )
}
