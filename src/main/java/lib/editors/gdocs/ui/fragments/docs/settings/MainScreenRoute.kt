/*
 * Supplies the content for the main settings navigation destination. The settings state and
 * current page format are read from Compose State inside the composable, so MainScreen recomposes
 * whenever either one changes. User changes to orientation, non-printing marks and
 * auto-hyphenation go straight to the view model.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocumentSettingsState
import lib.editors.gdocs.mvvm.DocumentSettingsViewModel

internal class MainScreenRoute(
    private val fragment: DocsDocumentSettingsFragment,
    private val scope: FragmentScope,
    private val viewModel: DocumentSettingsViewModel,
    private val state: State<DocumentSettingsState>,
    private val currentFormat: State<PageFormat>
) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        fragment.MainScreen(
            scope = scope,
            state = state.value,
            currentFormat = currentFormat.value,
            onOrientationSelected = viewModel::setOrientation,
            onShowNonPrintingChanged = viewModel::showNonPrinting,
            onAutoHyphenationChanged = viewModel::setAutoHyphenation
        )
    }
}
