/*
 * Shows a Compose list of text orientation choices for spreadsheet cells. It reads the current
 * cell's angle from CellInfoSubject and marks the matching item. A tap sends the item's angle
 * through EventComponent.setCellInfo. The preview keeps the angle in local state, so the list can
 * be exercised with no editor behind it.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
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

class CellsTextOrientationFragment : BaseComposePropertyFragment(R.string.settings_text_orientation_title) {
    private val cellInfoSubject by inject<CellInfoSubject>()

    @Composable
    override fun ComposeContent() {
        // Starting from cellInfoSubject.current means the first frame shows the known cell before
        // the flow emits. Each later emission recomposes the screen.
        val cellInfo = cellInfoSubject.subject.collectAsState(cellInfoSubject.current).value
        // The angle is a nullable Double that is cut to an Int, so 45.0 becomes 45. A null cell or
        // angle gives 0.
        MainScreen(currentAngle = cellInfo?.angle?.toInt() ?: 0) {
            // The Int angle from the tapped item goes back to Double to match the CellInfo field.
            getKoinScope().get<EventComponent>().setCellInfo { angle = it.toDouble() }
        }

    }

    companion object {
        fun newInstance() = CellsTextOrientationFragment()
    }
}

@Composable
private fun MainScreen(
	currentAngle: Int,
	onClick: (Int) -> Unit
) {
	AppScaffold {
		NestedColumn {
			// An item is selected only when its angle exactly equals currentAngle. If no item's
			// angle matches, nothing is marked.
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
	var angle by remember { mutableIntStateOf(0) }
	CellsTheme {
		MainScreen(
			currentAngle = angle
		) {
			// Writing to the remembered state recomposes the preview, so the selection moves to
			// the tapped item.
			angle = it
		}
	}
}
