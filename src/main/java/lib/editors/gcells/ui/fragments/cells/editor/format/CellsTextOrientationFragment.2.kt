package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

import app.ui.AppScaffold
import app.ui.AppSelectItem
import app.ui.NestedColumn
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.mvp.models.TextOrientation

/**
 * Lists each cell text orientation; an item is selected only when its angle equals currentAngle,
 * so an unmatched angle leaves none selected.
 */
@Composable
private fun MainScreen(
	currentAngle: Int,
	onClick: (Int) -> Unit
) {
	AppScaffold {
		NestedColumn {
			TextOrientation.cellItems.forEach {
				AppSelectItem(
					value = it.title, selected = currentAngle == it.angle,
					leadIcon = it.icon
				) { onClick(it.angle) }
			}
		}
	}
}

@Composable @Preview
private fun MainScreenPreview() {
	// Local state lets preview taps move the selection.
	var angle by remember { mutableIntStateOf(0) }
	CellsTheme {
		MainScreen(
			currentAngle = angle
		) {
			angle = it
		}
	}
}
