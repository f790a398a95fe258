/*
 * Shows the track-changes settings screen inside a property fragment. It gets
 * DocsTrackChangesViewModel from Koin and collects its state only while the lifecycle is active.
 * It then hands that state, the back handler and the view model's callbacks to MainScreen.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.mvvm.DocsTrackChangesViewModel
import org.koin.androidx.compose.koinViewModel

class DocsTrackChangesFragment : BaseComposePropertyFragment() {

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<DocsTrackChangesViewModel>()
        val trackChangesState by viewModel.state.collectAsStateWithLifecycle()
        // MainScreen passes the negation of this flag as isClose. With zero or one fragment in the
        // manager, the top bar is not in close mode.
        val isToolbarShouldBeDisplayedAsBack = currentFragmentManager.fragments.size <= 1

        MainScreen(
            state = trackChangesState,
            isToolbarShouldBeDisplayedAsBack = isToolbarShouldBeDisplayedAsBack,
            onBack = ::onBackPressed,
            hideDialog = viewModel::hideDialog,
            onClick = viewModel::setTrackChangesMode,
        )
    }

    companion object {
        /**
         * Each call returns a new fragment with no arguments. All of its data comes from the view
         * model.
         */
        fun newInstance(): DocsTrackChangesFragment = DocsTrackChangesFragment()
    }
}
