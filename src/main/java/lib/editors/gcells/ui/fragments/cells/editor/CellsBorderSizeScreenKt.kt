/*
 * Shows one labeled button for each BorderSize entry, marks the entry equal to the current style
 * as selected, and passes the clicked entry's type string up to the caller.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.localization.CellBorderStyle.BorderSize
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gbase.compose.DocsTheme

@Composable
internal fun CellsBorderSizeScreen(
    selectedStyle: BorderSize,
    onClick: (String) -> Unit
) {
    NestedColumn {
        // Buttons follow the entries' declaration order; the callback receives size.type, not the
        // enum itself, so callers map strings back.
        BorderSize.entries.forEach { size ->
            ResourceLabeledButton(
                titleResId = size.title,
                selected = size == selectedStyle,
                onClick = { onClick.invoke(size.type) },
            )
        }
    }
}

/**
 * Preview with THIN selected; clicks do nothing.
 */
@Preview
@Composable
private fun CellsBorderSizeScreenPreview() {
    DocsTheme {
        CellsBorderSizeScreen(
            selectedStyle = BorderSize.THIN,
            onClick = {}
        )
    }
}
