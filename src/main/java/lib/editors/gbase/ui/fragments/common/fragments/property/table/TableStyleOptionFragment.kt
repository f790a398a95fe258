package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.runtime.Composable
import app.ui.ScaffoldWithContent
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

class TableStyleOptionFragment : BaseComposePropertyFragment(
    R.string.settings_table_style_option,
) {

    companion object {
        private const val KEY_IS_CLOSEABLE = "KEY_IS_CLOSEABLE"
        /**
         * Defaults to true, which keeps the toolbar close button.
         */
        fun newInstance(isCloseable: Boolean = true) = TableStyleOptionFragment().withArguments(
            KEY_IS_CLOSEABLE to isCloseable
        )
    }
    @Composable
    override fun ComposeContent() {
        ScaffoldWithContent {
        }
    }

    override fun initViews() {
        super.initViews()
        // With no arguments the button stays; a bundle lacking the key hides it, because
        // getBoolean defaults to false.
        if (arguments?.getBoolean(KEY_IS_CLOSEABLE) == false) hideToolbarCloseButton()
    }

}
