/*
 * Shows a done icon in the top app bar; a tap sends the separator state's current value to
 * onClick, like the keyboard done action in SeparatorFields.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.TopAppBarAction

private class SeparatorTopBar(
    private val onClick: (String) -> Unit,
    private val separatorState: MutableState<String>
) {

    @Composable
    operator fun invoke() = TopAppBarAction(
        drawableIcon = lib.editors.gbase.R.drawable.drawable_ic_done,
        onClick = {
            onClick(separatorState.value)
        }
    )
}
