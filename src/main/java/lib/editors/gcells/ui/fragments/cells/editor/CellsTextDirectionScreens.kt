/*
 * Lists the reading-order options as labeled icon buttons and highlights the one that matches the
 * current order. A click reports that option's type to the caller.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.enums.c_oReadingOrderTypes

@Composable
fun CellsTextDirectionScreen(
    readingOrder: c_oReadingOrderTypes,
    onClick: (c_oReadingOrderTypes) -> Unit
) = NestedColumn {
    // Buttons follow the order of ReadingOrder.getTypes(); exactly one is selected when the current
    // order is listed.
    ReadingOrder.getTypes().forEach { item ->
        ResourceLabeledButton(
            titleResId = item.title,
            painterResourceId = res().getIcon(item.icon),
            selected = item.type == readingOrder,
            onClick = remember(onClick, item) { { onClick(item.type) } },
        )
    }
}
