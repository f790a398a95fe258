/*
 * Supplies the document editor's table settings menu by overriding the composable MenuItems hook
 * of TablePropertyFragment. The menu lists three titled entries, and each click passes a freshly
 * built sub-screen to showFragment.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.TitledItem
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TablePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TableStylePagerFragment

class DocsTablePropertyFragment : TablePropertyFragment() {

    companion object {
        /**
         * Takes no arguments and sets no bundle, so each call yields a plain new instance.
         */
        fun newInstance(): DocsTablePropertyFragment {
            return DocsTablePropertyFragment()
        }
    }

    @Composable
    override fun MenuItems() {
        // Entries stack top to bottom in the order they are declared, starting at the left edge.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitledItem(
                title = R.string.settings_table_options,
                onClick = { showFragment(DocsTableOptionsFragment.newInstance()) },
            )
            // The style pager comes from the shared gbase package, while the other two entries
            // open screens from this package.
            TitledItem(
                title = R.string.settings_style,
                onClick = { showFragment(TableStylePagerFragment.newInstance()) },
            )
            TitledItem(
                title = R.string.settings_table_wrap,
                onClick = { showFragment(DocsTableWrapFragment.newInstance()) },
            )
        }
    }
}
