/*
 * Shows a panel of table style options as checkboxes: three for row styling, three for column
 * styling and one for repeating the header row. The public StyleOptionContent reads state from a
 * Koin-injected view model and passes values and callbacks to the internal overload that draws the
 * controls. Each style checkbox sends a complete CTableLook to setStyleOption, not just the flag
 * it changed. The fragment uses its arguments only to decide whether the toolbar close button is
 * shown.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.NestedColumn
import app.ui.ResourceTitledCheckbox
import app.ui.ScaffoldWithContent
import app.ui.stepperIcon
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.models.types.CTableLook
import lib.editors.gbase.mvvm.TableStyleOptionViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.androidx.compose.koinViewModel

class TableStyleOptionFragment : BaseComposePropertyFragment(
    R.string.settings_table_style_option,
) {

    companion object {
        /**
         * newInstance stores the flag under this key and initViews reads it back.
         */
        private const val KEY_IS_CLOSEABLE = "KEY_IS_CLOSEABLE"
        fun newInstance(isCloseable: Boolean = true) = TableStyleOptionFragment().withArguments(
            KEY_IS_CLOSEABLE to isCloseable
        )
    }
    @Composable
    override fun ComposeContent() {
        ScaffoldWithContent {
        }
    }

    override fun initViews() {
        super.initViews()
        // A null arguments bundle keeps the close button, because null == false is false. With a
        // bundle present, getBoolean returns false for an absent key, so the button is hidden.
        if (arguments?.getBoolean(KEY_IS_CLOSEABLE) == false) hideToolbarCloseButton()
    }

}

@Composable
fun StyleOptionContent() {
    val viewModel = koinViewModel<TableStyleOptionViewModel>()
    // collectAsState recomposes this content when the view model's state changes. A null state
    // gives a default CTableLook and leaves rowsInHeader null.
    val state = viewModel.state.collectAsState()
    StyleOptionContent(
        currentLook = state.value?.look ?: CTableLook(),
        rowsInHeader = state.value?.rowsInHeader,
        setStyleOption = viewModel::setStyleOption,
        setRepeatAsHeaderRow = viewModel::setRepeatAsHeaderRow
    )
}

@Preview
@Composable
private fun StyleOptionPreview() {
    DocsTheme {
        // Fixed values and no-op callbacks let the preview render without a view model.
        StyleOptionContent(
            currentLook = CTableLook(),
            rowsInHeader = true,
            setStyleOption = { },
            setRepeatAsHeaderRow = { }
        )
    }
}

@Composable
internal fun StyleOptionContent(
    currentLook: CTableLook,
    rowsInHeader: Boolean?,
    setStyleOption: (CTableLook) -> Unit,
    setRepeatAsHeaderRow: (Boolean) -> Unit,
) {
    NestedColumn {
        stepperIcon(R.string.settings_table_style_row)

        // copy keeps the other five flags from currentLook. For example, with firstRow true and
        // lastRow false, ticking the total row sends firstRow true and lastRow true.
        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_style_header_row,
            checked = currentLook.firstRow,
        ) { setStyleOption(currentLook.copy(firstRow = it)) }

        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_style_total_row,
            checked = currentLook.lastRow,
        ) { setStyleOption(currentLook.copy(lastRow = it)) }

        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_style_banded_row,
            checked = currentLook.bandHor,
        ) { setStyleOption(currentLook.copy(bandHor = it)) }

        stepperIcon(R.string.settings_table_style_column)

        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_style_first_column,
            checked = currentLook.firstCol,
        ) { setStyleOption(currentLook.copy(firstCol = it)) }

        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_style_last_column,
            checked = currentLook.lastCol,
        ) { setStyleOption(currentLook.copy(lastCol = it)) }

        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_style_banded_column,
            checked = currentLook.bandVer,
        ) { setStyleOption(currentLook.copy(bandVer = it)) }

        // Vertical padding of 16dp on an empty Spacer makes a 32dp gap between the style flags and
        // the repeat-header option.
        Spacer(modifier = Modifier.padding(vertical = 16.dp))

        // A null rowsInHeader shows the box unchecked.
        ResourceTitledCheckbox(
            titleRes = R.string.settings_table_repeat_as_header_row,
            checked = rowsInHeader == true,
            onCheck = { setRepeatAsHeaderRow(it) }
        )
    }
}
