/*
 * Supplies the content for the page-format navigation destination. It shows the fragment's
 * FormatScreen with the view model's format list. The current format is read from State inside the
 * composable, so the screen recomposes when it changes.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocumentSettingsViewModel

internal class FormatScreenRoute(
    private val fragment: DocsDocumentSettingsFragment,
    private val viewModel: DocumentSettingsViewModel,
    private val currentFormat: State<PageFormat>,
    private val scope: FragmentScope,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        fragment.FormatScreen(
            formats = viewModel.formats,
            currentFormat = currentFormat.value,
            onCustomAccept = { width, height ->
                viewModel.setPageFormat(width, height)
                scope.popBackStack()
            }
        )
    }
}
