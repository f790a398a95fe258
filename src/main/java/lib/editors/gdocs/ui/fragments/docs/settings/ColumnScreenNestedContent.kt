package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import androidx.compose.foundation.layout.BoxScope
import lib.editors.gdocs.mvp.models.docs.ColumnOption

private class ColumnScreenNestedContent(
        private val current: ColumnOption,
        private val onClick: (ColumnOption) -> Unit
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        NestedColumn {
            // Buttons appear in this fixed order, whatever the enum declares. Only the option
            // equal to current is shown selected, and a tap reports that option.
            listOf(
                    ColumnOption.One,
                    ColumnOption.Two,
                    ColumnOption.Three,
                    ColumnOption.Left,
                    ColumnOption.Right
            ).forEach { option ->
                ResourceLabeledButton(
                        titleId = option.title,
                        selected = (option == current),
                        iconId = option.icon,
                        onClick = { onClick(option) }
                )
            }
        }
    }
}
