/*
 * A settings sheet that offers two recalculation scopes, the active sheet and the whole workbook.
 * Tapping a row sends that scope's numeric value to the JS editor as asc_calculate and then closes
 * the sheet. The back arrow in the top bar closes the sheet without recalculating anything.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cells.resources.StringIds
import app.ui.AppScaffold
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.models.enums.c_oAscCalculateType
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.views.compose.EditorsTopBar
import app.ui.ListItemCheckbox

class FormulaCalculateFragment : BaseComposeSettingsFragment() {

    companion object {
        fun newInstance() = FormulaCalculateFragment()
    }

    /**
     * The call is sent before dismiss. Running the steps in this order means the request still
     * goes out while the fragment is closing.
     */
    private fun onClick(type: c_oAscCalculateType) {
        callJs("asc_calculate", type.value)
        dismiss()
    }

    @Composable
    override fun ComposeContent() {
        AppScaffold(
            topBar = {
                EditorsTopBar(
                    title = stringResource(StringIds.ribbon_formula_calculation),
                    onNavigationClick = ::dismiss
                )
            },
            content = {
                val map = remember {
                    mapOf(
                        c_oAscCalculateType.ActiveSheet to StringIds.cells_calculate_sheet,
                        c_oAscCalculateType.Workbook to StringIds.cells_calculate_workbook
                    )
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each entry becomes one row. The key is captured by the row's click lambda,
                    // and the value is only used as the row's title.
                    for ((key, value) in map) {
                        ListItemCheckbox(title = stringResource(value), onClick = { onClick(key) })
                    }
                }
            })
    }
}
