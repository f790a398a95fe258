/*
 * Shows paragraph styles as a scrolling list of preview images and sends the tapped style's name
 * to the view model. The fragment gets the view model from Koin and collects its state flow as
 * Compose state. It passes that state and the onSetStyle reference to a stateless screen, so each
 * new state recomposes the list and moves the selection highlight.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap

import lib.editors.gdocs.mvvm.DocsParagraphStyleState

import app.ui.ClickableCard
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.DocsParagraphStyleViewModel
import org.koin.androidx.compose.koinViewModel

/** The list of paragraph styles; a tap applies the style. */
class DocsParagraphStyleFragment : BaseComposePropertyFragment(R.string.docs_settings_paragraph_style_title) {

	companion object {
		fun newInstance() = DocsParagraphStyleFragment()
	}

	@Composable
	override fun ComposeContent() {
		val viewModel = koinViewModel<DocsParagraphStyleViewModel>()
		val state by viewModel.state.collectAsState()
		DocsParagraphStyleScreen(state, viewModel::onSetStyle)
	}
}

@Composable
private fun DocsParagraphStyleScreen(
	state: DocsParagraphStyleState,
	onSetStyle: (String) -> Unit
) {
	LazyColumn {
		// Items are keyed by style name, so names must be unique within styles, since LazyColumn
		// rejects duplicate keys.
		items(items = state.styles, key = { it.name } ) { item ->
			ClickableCard(state.selected == item.name, { onSetStyle(item.name) }) {
				Image(
					bitmap = item.bitmap.asImageBitmap(),
					contentDescription = item.name
				)
			}
		}
	}
}
