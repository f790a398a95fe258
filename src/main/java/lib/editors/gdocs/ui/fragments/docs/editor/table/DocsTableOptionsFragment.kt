/*
 * Shows the table options screen as a property fragment whose title comes from the settings table
 * options string. The composable content gets a TableOptionsViewModel from Koin and reads its
 * state flow. It passes that state and the view model's setters to TableOptionsContent, so each
 * change a control makes goes to the view model and comes back as new state.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import lib.editors.gbase.R
import lib.editors.gbase.mvvm.TableOptionsViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

import org.koin.androidx.compose.koinViewModel

import app.util.UnitConverter

class DocsTableOptionsFragment : BaseComposePropertyFragment(R.string.settings_table_options) {

    companion object {
        /**
         * The upper bound of the cell margin slider in TableOptionsContent: 50.0 passed through
         * UnitConverter.convert, computed once when the companion loads.
         */
        val MAX_CELL_MARGIN: Float = UnitConverter.convert(50.0).toFloat()
        fun newInstance() = DocsTableOptionsFragment()
    }

    @Composable
    override fun ComposeContent() {
        val model = koinViewModel<TableOptionsViewModel>()
        // collectAsState recomposes this content on each new state the view model emits.
        val viewState by model.state.collectAsState()
        TableOptionsContent(
            viewState,
            model::setResizeToFit,
            model::setCellMargins,
            model::setWidth,
            model::setHeight,
            model::distributeCells,
            model::setWrapText
        )
    }
}
