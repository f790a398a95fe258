/*
 * Wraps caller-supplied column content as a callable lazy-list item that lays it out in a
 * full-width Column, stacked from the top and aligned to the start.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class EditorsSimpleColorPaletteBottomContent(
    private val bottomContent: @Composable (ColumnScope.() -> Unit)
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            Column(
                modifier = Modifier.fullWidthLayout(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The lambda runs with this Column's ColumnScope as receiver, so the caller's
                // children stack vertically here.
                bottomContent()
            }
        }
    }
}
