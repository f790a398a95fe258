/*
 * Shows a property screen with two actions on tracked document changes: accept the current change,
 * or accept all changes. ComposeContent gathers a fragment-count flag and method references and
 * passes them to MainScreen. MainScreen renders a top bar and two checkbox-style list items.
 * Clicking either item sends a JS editor command through callJsSync and then dismisses the
 * fragment.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TopBar
import app.ui.ListItemCheckbox as ListItem
import app.ui.NestedColumn
import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R

class DocsAcceptChangesFragment : BaseComposePropertyFragment() {
    @Composable
    override fun ComposeContent() {
        // True when the fragment manager holds at most one fragment, and the flag is passed on to
        // TopBar; for example, one fragment gives true and two give false.
        val onlyMainFragmentExist: Boolean = currentFragmentManager.fragments.size <= 1
        val onBackClick: () -> Unit = this::onBackPressed
        val acceptChangeClick: () -> Unit = this::acceptChange
        val acceptAllClick: () -> Unit = this::acceptAll
        MainScreen(onlyMainFragmentExist, onBackClick, acceptChangeClick, acceptAllClick)
    }

    @Composable
    private fun MainScreen(
        onlyMainFragmentExist: Boolean,
        onBack: () -> Unit,
        onAcceptChange: () -> Unit,
        onAcceptAll: () -> Unit
    ) {
        Column {
            TopBar(
                Modifier.height(48.dp),
                R.string.review_accept,
                onlyMainFragmentExist,
                onBackClick = onBack
            )
            NestedColumn {
                ListItem(
                    title = stringResource(R.string.review_accept_change),
                    onClick = onAcceptChange
                )
                ListItem(
                    title = stringResource(R.string.review_accept_all),
                    onClick = onAcceptAll
                )
            }
        }
    }

    private fun acceptChange() {
        // dismiss comes after the JS call, so the screen closes only once the command has been
        // issued.
        callJsSync("asc_AcceptChanges")
        dismiss()
    }

    private fun acceptAll() {
        callJsSync("asc_AcceptAllChanges")
        dismiss()
    }

    /**
     * newInstance builds the fragment with no arguments set.
     */
    companion object {
        fun newInstance(): DocsAcceptChangesFragment {
            return DocsAcceptChangesFragment()
        }
    }
}
