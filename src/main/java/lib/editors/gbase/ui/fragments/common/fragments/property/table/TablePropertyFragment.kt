package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.runtime.Composable

import app.ui.AppScaffold

import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.interfaces.IEditorEventHandler

abstract class TablePropertyFragment : BaseComposePropertyFragment(R.string.settings_add_table_title) {

    @Composable
    protected abstract fun MenuItems()

    @Composable
    override fun ComposeContent() {
        AppScaffold {
            // If the hosting activity is not an IEditorEventHandler, dismissing does nothing.
            val dismiss: () -> Unit = { (activity as? IEditorEventHandler)?.onCloseBottomDialog() }
            TableSettingsScreen(dismiss, content = { MenuItems() })
        }
    }

}
