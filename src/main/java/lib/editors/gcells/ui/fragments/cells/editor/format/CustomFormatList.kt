/*
 * Shows a create item, a divider, then one row per custom format. The create item calls onClick
 * with null, meaning a new format, while each row opens its own format.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.ui.AppDivider

@Composable
internal fun ColumnScope.CustomFormatList(
    onClick: (String?) -> Unit,
    formats: Set<String>,
    onApply: (Int, String) -> Unit
) {
    val onNone = remember(onClick) { { onClick.invoke(null) } }
    CreateFormatItem(onClick = onNone)
    AppDivider()
    for (format in formats) {
        // The apply lambda passes -1 as the group id along with the format string. Both row
        // callbacks are remembered, keyed on the format, so each row keeps the same lambdas across
        // recompositions.
        val onApplyItem = remember(onApply, format) {
            { onApply.invoke(-1, format) }
        }
        val onClickItem = remember(onClick, format) {
            { onClick.invoke(format) }
        }
        CustomFormatItem(
            item = format,
            onApply = onApplyItem,
            onClick = onClickItem
        )
    }
}
