package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import lib.editors.gdocs.mvvm.DocsLayoutViewModel
import lib.editors.gdocs.mvvm.LayoutState

private class ColumnScreenDestination(
        private val viewModel: DocsLayoutViewModel,
        private val fragment: DocsLayoutFragment,
        private val stateDelegate: State<LayoutState>
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // Only columnOption is used from the layout state. Picking an option goes to the view
        // model without navigating, and updated state reaches this screen through the delegate.
        val state by this@ColumnScreenDestination.stateDelegate

        this@ColumnScreenDestination.fragment.ColumnScreen(
                columnOption = state.columnOption,
                onColumnSelected = this@ColumnScreenDestination.viewModel::setColumnOption
        )
    }
}
