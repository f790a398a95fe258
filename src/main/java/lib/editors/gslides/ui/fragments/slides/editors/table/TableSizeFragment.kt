/*
 * Hosts the table cell size screen, titled with the cell size string passed to the base class. It
 * obtains TableOptionsViewModel from Koin and collects its state as Compose state, so each
 * emission recomposes TableSizeContent.
 */
package lib.editors.gslides.ui.fragments.slides.editors.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import org.koin.androidx.compose.koinViewModel

import lib.editors.gbase.R
import lib.editors.gbase.mvvm.TableOptionsViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

class TableSizeFragment : BaseComposePropertyFragment(R.string.settings_table_cell_size) {
    companion object {
        fun newInstance() = TableSizeFragment()
    }

    @Composable
    override fun ComposeContent() {
        val model = koinViewModel<TableOptionsViewModel>()
        val state by model.state.collectAsState()
        // Passing method references keeps the content composable unaware of the view model.
        TableSizeContent(state, model::setWidth, model::setHeight, model::distributeCells)
    }
}
