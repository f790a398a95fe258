/*
 * Lists the four track-changes choices, each with the numeric type it stands for and the string
 * resource for its label.
 */
package lib.editors.gdocs.mvp.models.docs

import androidx.annotation.StringRes
import lib.editors.gdocs.R

enum class TrackChangesMode(
    val type: Int,
    @StringRes val titleResId: Int
) {
    /**
     * The type values run from 0 to 3 in declaration order, the same as each entry's ordinal.
     */
    ON_FOR_ME(
        type = 0,
        titleResId = R.string.review_track_changes_on_me
    ),
    OFF_FOR_ME(
        type = 1,
        titleResId = R.string.review_track_changes_off_me
    ),
    ON_FOR_EVERYONE(
        type = 2,
        titleResId = R.string.review_track_changes_on_everyone
    ),
    OFF_FOR_EVERYONE(
        type = 3,
        titleResId = R.string.review_track_changes_off_everyone
    )
}
