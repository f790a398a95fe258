/*
 * Holds four fixed composable lambdas. Two of them draw the track-changes dialog's title and body
 * text from string resources. The other two draw MainScreen with an ON_FOR_ME state, true, and
 * callbacks that do nothing.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.docs.TrackChangesMode
import lib.editors.gdocs.mvvm.DocsTrackChangesState
import theme.dialogButtonColor

internal object `ComposableSingletons$DocsTrackChangesFragmentKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.review_track_changes_dialog_title),
            color = MaterialTheme.colors.i(),
            style = MaterialTheme.typography.h()
        )
    }

    /**
     * The body text takes its colour from the dialogButtonColor theme extension rather than from a
     * member function of the colors object.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.review_track_changes_dialog_text),
            color = MaterialTheme.colors.dialogButtonColor,
            style = MaterialTheme.typography.d()
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        MainScreen(
            DocsTrackChangesState(TrackChangesMode.ON_FOR_ME, false),
            true,
            {},
            {},
            { _, _ -> }
        )
    }

    /**
     * Differs from lambda-3 only in the second DocsTrackChangesState argument, which is true here
     * instead of false.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        MainScreen(
            DocsTrackChangesState(TrackChangesMode.ON_FOR_ME, true),
            true,
            {},
            {},
            { _, _ -> }
        )
    }
}
