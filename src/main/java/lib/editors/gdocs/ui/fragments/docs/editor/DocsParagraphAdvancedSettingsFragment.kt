/*
 * Hosts the advanced paragraph settings screen inside DocsTheme. It gets a Koin view model and
 * collects its state flow as Compose state, so the screen redraws on each new state. It sends
 * every screen event back to the view model's obtainEvent.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsViewModel
import org.koin.androidx.compose.koinViewModel

class DocsParagraphAdvancedSettingsFragment :
    BaseComposePropertyFragment(R.string.docs_paragraph_advanced_setting_title) {

    companion object {
        val TAG: String = DocsParagraphAdvancedSettingsFragment::class.java.simpleName

        fun newInstance() = DocsParagraphAdvancedSettingsFragment()
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<ParagraphAdvancedSettingsViewModel>()
        val state by viewModel.state.collectAsState()
        DocsTheme {
            ParagraphAdvancedSettingsScreen(
                state = state,
                onEvent = viewModel::obtainEvent
            )
        }
    }
}
