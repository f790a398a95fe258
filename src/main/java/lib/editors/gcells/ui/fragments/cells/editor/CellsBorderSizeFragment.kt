/*
 * Shows the border-size property screen. It gets a BorderStyleViewModel from Koin, observes its
 * selected style while the lifecycle is active, and passes that style to CellsBorderSizeScreen
 * with setStyle as the change callback.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gcells.mvvm.BorderStyleViewModel
import org.koin.androidx.compose.koinViewModel
import app.cells.resources.StringIds

class CellsBorderSizeFragment : BaseComposePropertyFragment(StringIds.cells_settings_size) {

    companion object {
        fun newInstance(): CellsBorderSizeFragment {
            return CellsBorderSizeFragment()
        }
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<BorderStyleViewModel>()
        // Reading the collected state's value makes this composable recompose each time the view
        // model emits a new style.
        val style = viewModel.selectedStyle.collectAsStateWithLifecycle().value
        CellsBorderSizeScreen(style, viewModel::setStyle)
    }
}
