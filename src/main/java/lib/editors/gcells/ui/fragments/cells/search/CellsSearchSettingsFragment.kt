/*
 * Renders the spreadsheet search settings screen as a Compose fragment and connects it to a view
 * model. ComposeContent gets the view model through Koin, collects its state and passes that state
 * plus two callbacks to MainScreen. MainScreen holds no state of its own. Each row reads the
 * current CellSearchState to decide whether it shows as selected or checked. On tap, a row sends
 * either a new SearchMode or a copy of the current FindOptions with one field changed. The view
 * model then emits new state, which recomposes the screen. The preview drives the same MainScreen
 * from local remembered state instead.
 */
package lib.editors.gcells.ui.fragments.cells.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import theme.Previews
import app.ui.AppDivider
import app.ui.AppHeaderItem
import app.ui.AppScaffold
import app.ui.AppSelectItem
import app.ui.AppSwitchItem
import app.ui.AppTopBar
import app.ui.NestedColumn
import app.ui.TopAppBarAction
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gcells.R
import lib.editors.gcells.mvp.models.cells.FindOptions
import lib.editors.gcells.mvvm.CellSearchState
import lib.editors.gcells.mvvm.CellsSearchSettingsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Settings take effect as they are tapped, so closing the screen needs no separate save step.
 */
class CellsSearchSettingsFragment : BaseEditorsComposeFragment() {

    companion object {

        /**
         * Takes no arguments because the screen reads all its data from the view model, not from
         * fragment arguments.
         */
        fun newInstance(): CellsSearchSettingsFragment = CellsSearchSettingsFragment()
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        val viewModel = getViewModel<CellsSearchSettingsViewModel>()
        // Collecting the flow as Compose state is what updates the rows after a callback; without
        // it the screen would keep showing the first state.
        val state by viewModel.state.collectAsState()
        MainScreen(
            state = state,
            onSearchModeChange = viewModel::setSearchMode,
            onFindOptionsUpdate = viewModel::updateFindOptions
        )
    }

    @Composable
    private fun MainScreen(
        state: CellSearchState,
        onSearchModeChange: (SearchMode) -> Unit,
        onFindOptionsUpdate: (FindOptions) -> Unit
    ) = AppScaffold(
        topBar = {
            AppTopBar(
                titleRes = lib.editors.gbase.R.string.dialog_search_title,
                actions = {
                    TopAppBarAction(
                        iconRes = lib.editors.gbase.R.drawable.ic_accept,
                        onClick = ::dismiss
                    )
                }
            )
        }
    ) {
        NestedColumn {
            AppSelectItem(
                titleRes = lib.editors.gbase.R.string.dialog_search_find,
                isSelected = state.searchMode == SearchMode.Search,
                onClick = { onSearchModeChange.invoke(SearchMode.Search) }
            )
            // When canReplace is false, the replace and replace-all rows stay visible but
            // disabled, so only Search can be picked.
            AppSelectItem(
                titleRes = lib.editors.gbase.R.string.dialog_search_find_and_replace,
                isSelected = state.searchMode == SearchMode.Replace,
                isEnabled = state.canReplace,
                onClick = { onSearchModeChange.invoke(SearchMode.Replace) }
            )
            AppSelectItem(
                titleRes = lib.editors.gbase.R.string.dialog_search_find_and_replace_all,
                isSelected = state.searchMode == SearchMode.ReplaceAll,
                isEnabled = state.canReplace,
                dividerVisible = false,
                onClick = { onSearchModeChange.invoke(SearchMode.ReplaceAll) }
            )

            AppDivider()
            AppHeaderItem(R.string.cells_search_settings_group_header)
            // Workbook and sheet are the two sides of one boolean: workbook is selected when
            // isScanOnOnlySheet is false, so exactly one row of the pair is selected. Tapping
            // copies the whole options object, keeping every other field as it was.
            AppSelectItem(
                titleRes = R.string.cells_search_settings_group_workbook,
                isSelected = !state.options.isScanOnOnlySheet,
                onClick = { onFindOptionsUpdate.invoke(state.options.copy(isScanOnOnlySheet = false)) }
            )
            AppSelectItem(
                titleRes = R.string.cells_search_settings_group_sheet,
                isSelected = state.options.isScanOnOnlySheet,
                dividerVisible = false,
                onClick = { onFindOptionsUpdate.invoke(state.options.copy(isScanOnOnlySheet = true)) }
            )

            AppDivider()
            AppHeaderItem(R.string.cells_search_settings_look_through_header)
            // Same pairing for isScanByRow: the rows item is selected when it is true and the
            // columns item when it is false.
            AppSelectItem(
                titleRes = R.string.cells_search_settings_look_through_rows,
                isSelected = state.options.isScanByRow,
                onClick = { onFindOptionsUpdate.invoke(state.options.copy(isScanByRow = true)) }
            )
            AppSelectItem(
                titleRes = R.string.cells_search_settings_look_through_columns,
                isSelected = !state.options.isScanByRow,
                dividerVisible = false,
                onClick = { onFindOptionsUpdate.invoke(state.options.copy(isScanByRow = false)) }
            )

            AppDivider()
            AppHeaderItem(R.string.cells_search_settings_area_header)
            // lookIn is compared with literal numbers: the formulas row sets 1 and the values row
            // sets 0. If lookIn holds any other value, neither row appears selected until one is
            // tapped.
            AppSelectItem(
                titleRes = R.string.cells_search_settings_areas_formulas,
                isSelected = state.options.lookIn == 1,
                onClick = { onFindOptionsUpdate.invoke(state.options.copy(lookIn = 1)) }
            )
            AppSelectItem(
                titleRes = R.string.cells_search_settings_areas_values,
                isSelected = state.options.lookIn == 0,
                dividerVisible = false,
                onClick = { onFindOptionsUpdate.invoke(state.options.copy(lookIn = 0)) }
            )

            AppDivider()
            AppHeaderItem(R.string.cells_search_settings_matches_header)
            // Switches pass the new checked value straight into the copied options; turning case
            // sensitivity on sends options.copy(isMatchCase = true).
            AppSwitchItem(
                titleRes = lib.editors.gbase.R.string.dialog_search_case_sensative,
                isChecked = state.options.isMatchCase,
                onCheckedChange = { onFindOptionsUpdate.invoke(state.options.copy(isMatchCase = it)) },
            )
            AppSwitchItem(
                titleRes = R.string.cells_search_settings_match_cell,
                isChecked = state.options.isWholeCell,
                onCheckedChange = { onFindOptionsUpdate.invoke(state.options.copy(isWholeCell = it)) }
            )
        }
    }


    @Previews.Phone
    @Composable
    private fun MainScreenPreview() {
        // The preview keeps its own remembered state so that taps visibly change the selection
        // without a view model.
        var selection by remember { mutableStateOf(CellSearchState(SearchMode.Search, FindOptions(), false)) }
        CellsTheme {
            MainScreen(
                state = selection,
                onSearchModeChange = remember { { selection = selection.copy(searchMode = it) } },
                onFindOptionsUpdate = remember { { selection = selection.copy(options = it) } }
            )
        }
    }
}
