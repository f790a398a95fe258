/*
 * Shows a full-screen editor for a hyperlink's address. Both the toolbar accept button and the
 * keyboard done action send an insert-link event to the view model and then close the screen. A
 * delete button sends a remove-link event and appears only for an existing hyperlink. The view
 * model comes from Koin. The toolbar action is installed once. The accept button's enabled state
 * is rechecked each time the link text changes.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.ui.NestedColumn
import app.util.performTransaction
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gbase.ui.binders.appbar.ToolbarAction
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.gbase.ui.views.compose.link.EditorsLinkContainer
import lib.editors.gdocs.mvvm.LinkEvent
import lib.editors.gdocs.mvvm.LinkSettingsViewModel
import org.koin.androidx.compose.koinViewModel

class DocsLinkSettingsFragment : BaseComposeSettingsFragment(R.string.settings_link_settings) {

    companion object {
        val TAG: String = DocsLinkSettingsFragment::class.java.simpleName

        fun newInstance(): DocsLinkSettingsFragment =
            DocsLinkSettingsFragment()

        /**
         * A null manager makes this a no-op. Otherwise a new instance flagged with key_fullscreen
         * = true is placed into fragmentContainer under TAG.
         */
        fun show(manager: FragmentManager?) {
            manager?.performTransaction(
                newInstance().withArguments("key_fullscreen" to true),
                lib.editors.gdocs.R.id.fragmentContainer,
                TAG
            )
        }
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<LinkSettingsViewModel>()

        // The Unit key runs this effect once when the content enters composition, so the accept
        // action is set a single time and keeps the viewModel captured at that point.
        LaunchedEffect(Unit) {
            propertyToolbar?.setMode(
                ToolbarAction.Accept(
                    null,
                    onClick = {
                        viewModel.obtainEvent(LinkEvent.InsertLink)
                        dismiss()
                    }
                )
            )
        }

        // Keyed on the link text only, so every edit of the link reruns checkFields and updates
        // the accept button. Changes to other field state do not trigger this check.
        LaunchedEffect(viewModel.fieldState.link.value) {
            propertyToolbar?.setAcceptButtonEnabled(viewModel.checkFields())
        }

        NestedColumn(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
        ) {
            EditorsLinkContainer(
                modifier = Modifier.padding(bottom = 16.dp),
                linkType = LinkType.External(),
                textFieldState = viewModel.fieldState,
                onDone = {
                    if(viewModel.checkFields()) {
                        // The keyboard path inserts only when checkFields passes and otherwise
                        // does nothing. The toolbar path has no such check in its click handler
                        // and depends on the button's enabled state from the effect above.
                        viewModel.obtainEvent(LinkEvent.InsertLink)
                        dismiss()
                    }
                }
            )

            // The delete button is offered only when isHyperLink reports an existing hyperlink.
            if (viewModel.isHyperLink) {
                EditorsErrorButton(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .align(Alignment.End),
                    title = R.string.settings_delete_link,
                    onClick = {
                        viewModel.obtainEvent(LinkEvent.RemoveLink)
                        dismiss()
                    }
                )
            }
        }
    }
}
