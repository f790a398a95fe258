/*
 * Holds one composable lambda showing the border size screen at MEDIUM with an empty callback.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.compose.runtime.Composable
import app.localization.CellBorderStyle

internal object EditorComposableSingletons {
    val lambda1: @Composable () -> Unit = { CellsBorderSizeScreen(CellBorderStyle.BorderSize.MEDIUM, { }) }
}
