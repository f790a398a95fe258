/*
 * Shows one selectable button for each text orientation in TextOrientation.cellItems and reports
 * the chosen angle. The caller owns the angle and passes it back in, as the preview does with
 * remembered state.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvp.models.TextOrientation

@Composable
fun MainScreen(currentAngle: Int, onClick: (Int) -> Unit) {
    AppScaffold {
        NestedColumn {
            TextOrientation.cellItems.forEach {
                val title = it.title
                // Selection is matched by angle alone, so items sharing an angle would show as
                // selected together.
                val isSelectedBorder = currentAngle == it.angle
                val icon = res().getIcon(it.icon)

                ResourceLabeledButton(
                    titleResId = title,
                    selected = isSelectedBorder,
                    painterResourceId = icon
                ) {
                    onClick(it.angle)
                }
            }
        }
    }
}

@Composable
private fun MainScreenPreview() {
    // Assigning this state in the click callback recomposes the preview, which moves the highlight
    // to the tapped button.
    var angle by remember { mutableIntStateOf(0) }
    PreviewScope {
        MainScreen(angle) { angle = it }
    }
}
