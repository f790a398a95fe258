package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import lib.editors.gdocs.mvvm.DocsLayoutViewModel
import lib.editors.gdocs.mvvm.LayoutState

@Composable
internal fun DocsLayoutFragmentColumnsDestination(
    fragment: DocsLayoutFragment,
    viewModel: DocsLayoutViewModel,
    preferencesLayoutState: LayoutState
) {
    // Only columnOption is used from the layout state. Picking an option goes to the view
    // model without navigating, and updated state reaches this screen through recomposition.
    fragment.ColumnScreen(
            current = preferencesLayoutState.columnOption,
            onClick = viewModel::setColumnOption
    )
}
