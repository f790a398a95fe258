/*
 * Shows the search dialog of the spreadsheet editor, where the user picks a search mode (find,
 * replace, replace all) and the search settings: scope, scan order, what to look in, and match
 * rules. ComposeContent gets a SearchViewModel through Koin, collects its state and passes it to
 * the stateless MainScreen, with callbacks bound to the view model's setters. MainScreen never
 * changes state itself. Each control builds a changed copy of the current settings and hands it
 * back, so the screen redraws only when the view model emits a new state. The preview drives the
 * same screen from local mutable state.
 */
package lib.editors.gcells.ui.fragments.cells.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import app.cells.resources.StringIds
import app.ui.AppScaffold
import app.ui.ClickableIcon
import app.ui.DialogTitle
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.ResourceTitledCheckbox
import app.ui.ShowIcon
import app.ui.stepperIcon
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.models.enums.c_oAscFindLookIn
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import app.localization.CellsSearchSettings
import lib.editors.gcells.mvvm.CellSearchState
import lib.editors.gcells.mvvm.SearchViewModel
import lib.editors.resources.R.drawable
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CellsSearchFragment : BaseEditorsComposeFragment() {
    companion object {
        /**
         * Takes no arguments because everything the dialog shows comes from the view model's
         * state.
         */
        fun newInstance() =
            CellsSearchFragment()
    }

    /**
     * Stateless: every selected or checked flag is read from state, and every tap reports a new
     * value through one of the two callbacks.
     */
    @Composable
    private fun MainScreen(
        state: CellSearchState,
        onSearchModeChange: (SearchMode) -> Unit,
        onSearchSettingsUpdate: (CellsSearchSettings) -> Unit,
    ) {
        AppScaffold(
            topBar = {
                DialogTitle(
                    title = R.string.dialog_search_title,
                    actions = {
                        ClickableIcon(
                            resId = drawable.gc_ic_accept,
                        ) {
                            // Closing needs no apply step, because each change has already been
                            // sent to the view model by the time the accept icon is tapped.
                            dismiss()
                        }
                    },
                )
            },
        ) {
            NestedColumn {
                ResourceLabeledButton(
                    titleResId = R.string.dialog_search_find,
                    selected = state.searchMode == SearchMode.Search,
                    onClick = {
                        onSearchModeChange(SearchMode.Search)
                    },
                )
                // When canReplace is false, both replace buttons are disabled, but their selected
                // flag still follows searchMode.
                ResourceLabeledButton(
                    titleResId = R.string.dialog_search_find_and_replace,
                    enabled = state.canReplace,
                    selected = state.searchMode == SearchMode.Replace,
                    onClick = {
                        onSearchModeChange(SearchMode.Replace)
                    },
                )
                // The last button of each group passes divider = false, and the groups that follow
                // do the same.
                ResourceLabeledButton(
                    titleResId = R.string.dialog_search_find_and_replace_all,
                    enabled = state.canReplace,
                    selected = state.searchMode == SearchMode.ReplaceAll,
                    divider = false,
                    onClick = {
                        onSearchModeChange(SearchMode.ReplaceAll)
                    },
                )
                ShowIcon()

                stepperIcon(StringIds.cells_search_settings_group_header)
                // Workbook and Sheet both reflect the single boolean isScanOnOnlySheet, so exactly
                // one of them is selected. For example, tapping Sheet sends a copy with
                // isScanOnOnlySheet = true and every other setting unchanged.
                ResourceLabeledButton(
                    titleResId = StringIds.cells_search_settings_group_workbook,
                    selected = !state.searchSettings.isScanOnOnlySheet,
                    onClick = {
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(isScanOnOnlySheet = false),
                        )
                    },
                )
                ResourceLabeledButton(
                    titleResId = StringIds.cells_search_settings_group_sheet,
                    selected = state.searchSettings.isScanOnOnlySheet,
                    divider = false,
                    onClick = {
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(isScanOnOnlySheet = true),
                        )
                    },
                )
                ShowIcon()

                stepperIcon(StringIds.cells_search_settings_look_through_header)
                // Rows and Columns split isScanByRow the same way: true selects Rows and false
                // selects Columns.
                ResourceLabeledButton(
                    titleResId = StringIds.cells_search_settings_look_through_rows,
                    selected = state.searchSettings.isScanByRow,
                    onClick = {
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(isScanByRow = true),
                        )
                    },
                )
                ResourceLabeledButton(
                    titleResId = StringIds.cells_search_settings_look_through_columns,
                    selected = !state.searchSettings.isScanByRow,
                    divider = false,
                    onClick = {
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(isScanByRow = false),
                        )
                    },
                )
                ShowIcon()

                stepperIcon(StringIds.cells_search_settings_area_header)
                // Selection compares findLookIn with Formulas and Value only, so if findLookIn
                // holds any other c_oAscFindLookIn value, neither button is selected until one is
                // tapped.
                ResourceLabeledButton(
                    StringIds.cells_search_settings_areas_formulas,
                    selected = state.searchSettings.findLookIn == c_oAscFindLookIn.Formulas,
                    onClick = {
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(findLookIn = c_oAscFindLookIn.Formulas),
                        )
                    },
                )
                ResourceLabeledButton(
                    StringIds.cells_search_settings_areas_values,
                    selected = state.searchSettings.findLookIn == c_oAscFindLookIn.Value,
                    divider = false,
                    onClick = {
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(findLookIn = c_oAscFindLookIn.Value),
                        )
                    },
                )
                ShowIcon()

                stepperIcon(StringIds.cells_search_settings_matches_header)
                // The two checkboxes are independent, and each copies the settings with only its
                // own flag set to the new checked value.
                ResourceTitledCheckbox(
                    titleRes = R.string.dialog_search_case_sensative,
                    checked = state.searchSettings.isMatchCase,
                    onCheck = { isChecked ->
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(isMatchCase = isChecked),
                        )
                    },
                )
                // Same pattern as the case checkbox, but it toggles isWholeCell.
                ResourceTitledCheckbox(
                    titleRes = StringIds.cells_search_settings_match_cell,
                    checked = state.searchSettings.isWholeCell,
                    onCheck = { isChecked ->
                        onSearchSettingsUpdate(
                            state.searchSettings.copy(isWholeCell = isChecked),
                        )
                    },
                )
            }
        }
    }

    /**
     * Runs without a view model: the callbacks replace a local state copy, so the controls can be
     * tried interactively in the preview.
     */
    @Preview
    @Composable
    private fun MainScreenPreview() {
        // remember keeps the state across recompositions; without it, each redraw would reset the
        // preview to Search mode with default settings.
        var state by remember {
            mutableStateOf(
                CellSearchState(
                    searchMode = SearchMode.Search,
                    searchSettings = CellsSearchSettings(),
                    canReplace = false,
                ),
            )
        }

        CellsTheme {
            MainScreen(
                state,
                onSearchModeChange = {
                    state = state.copy(
                        searchMode = it,
                    )
                },
                onSearchSettingsUpdate = {
                    state = state.copy(
                        searchSettings = it,
                    )
                },
            )
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // The view model comes from Koin rather than being built here, so it is not created inside
        // this function.
        val viewModel = getViewModel<SearchViewModel>()
        // Delegating with by reads the current value of the state flow, and each new emission
        // recomposes MainScreen.
        val state by viewModel.state.collectAsState()

        // The method references send mode and settings changes straight to the view model, which
        // then emits the state read above.
        MainScreen(
            state = state,
            onSearchModeChange = viewModel::setSearchMode,
            onSearchSettingsUpdate = viewModel::updateSearchSettings,
        )
    }
}
