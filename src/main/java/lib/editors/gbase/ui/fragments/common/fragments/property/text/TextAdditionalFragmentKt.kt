@file:JvmName("TextAdditionalFragmentKt")

package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.Stepper
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvvm.TextAdditionalState
import lib.editors.gbase.mvvm.TextAdditionalStyle

@Composable
internal fun TextAdditionalScreen(
    state: TextAdditionalState,
    onSelectStyle: (TextAdditionalStyle) -> Unit,
    onSpacingUp: () -> Unit,
    onSpacingDown: () -> Unit
) {
    NestedColumn {
        // One button per style in declaration order; several can show as selected at once, since
        // each is checked against state.styles.
        TextAdditionalStyle.entries.forEach { style ->
            ResourceLabeledButton(
                title = style.title,
                selected = style in state.styles,
                onClick = { onSelectStyle(style) },
            )
        }
        // The spacing value is shown through the point-size string, formatted with toString.
        Stepper(
            title = lib.editors.gbase.R.string.settings_additional_letter_spacing,
            value = stringResource(
                lib.editors.gbase.R.string.settings_table_border_size_pt,
                state.spacing.toString()
            ),
            onDownClick = onSpacingDown,
            onUpClick = onSpacingUp,
        )
    }
}

/**
 * The preview renders only an empty theme.
 */
@Composable
private fun TextAdditionalScreenPreview() {
    DocsTheme {
    }
}
