/*
 * Shows the five column layouts as labeled buttons, marking the one equal to current with the icon
 * flag and passing the tapped option to onClick.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gdocs.mvp.models.docs.ColumnOption

@Composable
internal fun ColumnScreenContent(current: ColumnOption, onClick: (ColumnOption) -> Unit) {
    NestedColumn {
        // Fixed display order; when current matches none of these, every row is left unmarked.
        listOf(
                ColumnOption.One,
                ColumnOption.Two,
                ColumnOption.Three,
                ColumnOption.Left,
                ColumnOption.Right
        ).forEach { option ->
            ResourceLabeledButton(
                    titleResId = option.title,
                    icon = (option == current),
                    painterResourceId = option.icon,
                    onClick = { onClick(option) }
            )
        }
    }
}
