package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap

import lib.editors.gdocs.mvvm.DocsParagraphStyleState

import app.ui.ClickableCard

@Composable
private fun DocsParagraphStyleScreen(
	state: DocsParagraphStyleState,
	onSetStyle: (String) -> Unit
) {
	LazyColumn {
		// Style names are the item keys, so they must be unique, because LazyColumn rejects
		// duplicate keys. The selected style is also found by name.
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
