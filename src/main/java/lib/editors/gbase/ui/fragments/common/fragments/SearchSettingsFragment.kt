/*
 * Shows the editor's search settings as a Compose screen with three mode buttons (find, find and
 * replace, replace all) and checkboxes for match case, whole words and result highlighting.
 * ComposeContent gets SearchSettingsViewModel through Koin, collects its state and passes that
 * state plus callbacks into the stateless MainScreen. Choosing a mode stores it in the view model
 * and closes the fragment. Checkbox toggles go to the view model, and the screen stays open and
 * redraws from the new state. MainScreenPreview drives the same MainScreen from local state
 * instead of the view model.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.ResourceTitledCheckbox
import app.ui.ShowIcon
import app.ui.TitledTopBar
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.mvvm.SearchSettingsViewModel
import lib.editors.gbase.mvvm.SearchState
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.interfaces.EditorType
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The fragment keeps no search state of its own; everything it shows comes from the view model, or
 * from local state in the preview.
 */
class SearchSettingsFragment : BaseEditorsComposeFragment() {
    companion object {
        /**
         * Takes no arguments because the screen reads all its data from the view model once it
         * composes.
         */
        fun newInstance(): SearchSettingsFragment = SearchSettingsFragment()
    }

    /**
     * Stateless screen: it reads only the passed state and the editor's type and reports clicks
     * through the callbacks, so the caller decides what changes. Both replace buttons follow
     * canReplace and are disabled when it is false, but they still show as selected if the mode
     * matches.
     */
    @Composable
    private fun MainScreen(
        state: SearchState,
        onSearchModeChange: (SearchMode) -> Unit,
        onCaseSensitiveToggle: () -> Unit,
        onWholeWordsToggle: () -> Unit,
        onHighlightResultToggle: () -> Unit
    ) {
        // The close action in the top bar calls dismiss directly, so closing this way leaves the
        // search mode unchanged.
        AppScaffold(
            topBar = { TitledTopBar(titleRes = R.string.dialog_search_title, isClose = true, onClickBack = this::dismiss) },
            content = {
                NestedColumn(
                    content = {
                        ResourceLabeledButton(
                            titleResId = R.string.dialog_search_find,
                            selected = state.searchMode == SearchMode.Search,
                            onClick = { onSearchModeChange(SearchMode.Search) }
                        )

                        ResourceLabeledButton(
                            titleResId = R.string.dialog_search_find_and_replace,
                            selected = state.searchMode == SearchMode.Replace,
                            enabled = state.canReplace,
                            onClick = { onSearchModeChange(SearchMode.Replace) }
                        )

                        ResourceLabeledButton(
                            titleResId = R.string.dialog_search_find_and_replace_all,
                            selected = state.searchMode == SearchMode.ReplaceAll,
                            enabled = state.canReplace,
                            divider = false,
                            onClick = { onSearchModeChange(SearchMode.ReplaceAll) }
                        )

                        ShowIcon()

                        ResourceTitledCheckbox(
                            titleRes = R.string.dialog_search_case_sensative,
                            checked = state.searchSettings.matchCase,
                            onCheck = { onCaseSensitiveToggle() }
                        )

                        ResourceTitledCheckbox(
                            titleRes = R.string.dialog_search_select_whole_words,
                            checked = state.searchSettings.wholeWords,
                            onCheck = { onWholeWordsToggle() }
                        )

                        if (editor.editorType !is EditorType.Slides) {
                            // Not drawn when the editor type is Slides, so highlightResults can't
                            // be changed here for slides, though it still exists in the state.
                            ResourceTitledCheckbox(
                                titleRes = R.string.dialog_search_select_results,
                                checked = state.searchSettings.highlightResults,
                                onCheck = { onHighlightResultToggle() }
                            )
                        }
                    }
                )
            },
        )
    }

    /**
     * Starts with ReplaceAll selected and canReplace false, so the preview shows a selected button
     * that is also disabled.
     */
    @Composable
    private fun MainScreenPreview() {
        // remember keeps this state across recompositions, and each callback stores a modified
        // copy of it, so the preview reacts to clicks without a view model. Unlike ComposeContent,
        // changing the mode here does not dismiss anything.
        var searchState by remember {
            mutableStateOf(
                SearchState(
                    searchMode = SearchMode.ReplaceAll,
                    searchSettings = EditorsSearchSettings(
                        wholeWords = true,
                        matchCase = true,
                        highlightResults = true
                    ),
                    canReplace = false
                )
            )
        }

        // The preview wraps MainScreen in DocsTheme itself, while ComposeContent calls MainScreen
        // with no wrapper.
        DocsTheme {
            MainScreen(
                state = searchState,
                onSearchModeChange = {
                    searchState = searchState.copy(searchMode = it)
                },
                onCaseSensitiveToggle = {
                    searchState = searchState.copy(
                        searchSettings = searchState.searchSettings.copy(
                            matchCase = !searchState.searchSettings.matchCase
                        )
                    )
                },
                onWholeWordsToggle = {
                    searchState = searchState.copy(
                        searchSettings = searchState.searchSettings.copy(
                            wholeWords = !searchState.searchSettings.wholeWords
                        )
                    )
                },
                onHighlightResultToggle = {
                    searchState = searchState.copy(
                        searchSettings = searchState.searchSettings.copy(
                            highlightResults = !searchState.searchSettings.highlightResults
                        )
                    )
                }
            )
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // The view model is resolved through Koin rather than created here, so its state and its
        // toggle methods live outside this composable.
        val model: SearchSettingsViewModel = getViewModel()
        // collectAsState recomposes MainScreen each time the view model emits a new SearchState,
        // which is how checkbox toggles show up on screen.
        val state by model.state.collectAsState()

        // In the mode callback, setSearchMode runs before dismiss so the choice is stored before
        // the fragment closes. The toggle callbacks are passed as method references and do not
        // close the screen.
        MainScreen(
            state = state,
            onSearchModeChange = {
                model.setSearchMode(it)
                dismiss()
            },
            onCaseSensitiveToggle = model::toggleCaseSensitive,
            onWholeWordsToggle = model::toggleWholeWords,
            onHighlightResultToggle = model::toggleHighlightResult
        )
    }
}
