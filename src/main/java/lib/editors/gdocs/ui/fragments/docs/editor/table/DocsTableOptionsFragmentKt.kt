/*
 * Builds the table options controls as a stateless composable that only reads TableOptionsState
 * and reports edits through the callbacks it is given, plus a preview of it. In order, the column
 * shows a fit-content checkbox, a rows and columns size block, a wrap-text checkbox, and a
 * labelled cell margin slider. The callbacks are positional, so their order must match both the
 * fragment's call and the preview's. The state is not changed here, and a control only shows a new
 * value once the caller passes in a new state.
 */
@file:JvmName("DocsTableOptionsFragmentKt")

package lib.editors.gdocs.ui.fragments.docs.editor.table

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.ui.FloatSlider
import app.ui.NestedColumn
import app.ui.ResourceTitledCheckbox
import app.ui.stepperIcon

import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvvm.TableOptionsState
import lib.editors.gbase.ui.views.compose.TableCellSizeBlock

@Composable
@Preview
private fun TableOptionsPreview() {
    DocsTheme {
        // The preview uses a default state and no-op callbacks, and the trailing empty lambda
        // fills the setWrapText parameter.
        TableOptionsContent(TableOptionsState(), {}, {}, {}, {}, {}) {

        }
    }
}

@Composable
internal fun TableOptionsContent(
    state: TableOptionsState,
    setResizeToFit: (Boolean) -> Unit,
    setCellMargins: (Float) -> Unit,
    setWidth: (Double) -> Unit,
    setHeight: (Double) -> Unit,
    setDistributeCells: (Boolean) -> Unit,
    setWrapText: (Boolean) -> Unit
) {
    // The keyboard controller and focus manager are handed to TableCellSizeBlock so its size
    // inputs can close the keyboard and drop focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    NestedColumn {

        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_resize_to_fit_content, checked = state.isFitContent
        ) { checked ->
            focusManager.clearFocus()
            setResizeToFit(checked)
        }

        stepperIcon(R.string.settings_table_rows_columns_size)

        TableCellSizeBlock(state,
            keyboardController,
            focusManager,
            setWidth,
            setHeight,
            setDistributeCells)

        stepperIcon(R.string.settings_table_cell_options)
        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_wrap_text, checked = state.wrapText
        ) { value ->
            setWrapText(value)
        }

        val textColor = MaterialTheme.colorScheme.onSurface
        Text(
            text = stringResource(id = R.string.settings_table_cell_margins),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
            color = textColor
        )

        // The slider runs from 0 to MAX_CELL_MARGIN, and each value it reports goes straight to
        // setCellMargins.
        FloatSlider(
            value = state.cellMargins,
            valueRange = 0f..DocsTableOptionsFragment.MAX_CELL_MARGIN,
            unit = stringResource(R.string.settings_fonts_size_pt),
            onValueChange = setCellMargins
        )
    }
}
