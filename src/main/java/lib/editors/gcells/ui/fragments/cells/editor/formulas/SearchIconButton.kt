/*
 * Callable that draws an icon button with the search drawable and sends each click to
 * onSearchClick.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.runtime.Composable
import app.ui.IconButton
import lib.editors.resources.R

@Suppress("FunctionName")
internal class SearchIconButton(
    private val onSearchClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            iconRes = R.drawable.gc_ic_search,
            onClick = onSearchClick,
        )
    }
}
