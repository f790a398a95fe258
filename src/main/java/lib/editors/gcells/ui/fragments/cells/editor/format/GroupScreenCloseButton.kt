/*
 * Shows the close icon as a top bar action on the group screen and passes each click to onClose.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable

import app.ui.TopAppBarAction
import lib.editors.gbase.R

@Composable
internal fun GroupScreenCloseButton(
    onClose: () -> Unit
) {
    TopAppBarAction(
        drawableId = R.drawable.ic_close,
        onClick = onClose
    )
}
