package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.runtime.Composable
import app.ui.AppScaffold
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

/**
 * The title comes from the rows-and-columns string resource.
 */
class TableRowsColumnsFragment :
    BaseComposePropertyFragment(R.string.settings_table_rows_and_columns) {
    @Composable
    override fun ComposeContent() {
        AppScaffold {
            // The screen is given close so it can dismiss this fragment itself.
            TableRowsColumnsScreen(::close)
        }
    }

    companion object {
        fun newInstance(): TableRowsColumnsFragment {
            return TableRowsColumnsFragment()
        }
    }
}
