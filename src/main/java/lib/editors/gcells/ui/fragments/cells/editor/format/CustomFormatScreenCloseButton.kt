/*
 * Shows the close icon as a top bar action and passes each click straight to onClose.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable

import app.ui.TopAppBarAction
import lib.editors.gbase.R

@Composable
internal fun CustomFormatScreenCloseButton(
    onClose: () -> Unit
) {
    TopAppBarAction(
        drawableId = R.drawable.ic_close,
        onClick = onClose
    )
}
