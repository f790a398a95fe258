/*
 * Holds a SearchState that mirrors the search mode and settings kept by SearchSubject, plus an
 * editable flag read once from ViewModeSubject. The actions never write state directly. They push
 * changes into searchSubject, and the combine in init copies them back into state.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.ViewModeSubject

class SearchSettingsViewModel(private val eventComponent: BaseEventComponent,
    private val searchSubject: SearchSubject<EditorsSearchSettings>,
    viewModeSubject: ViewModeSubject
) : ViewModel() {

    /**
     * Starts in Search mode with the current settings, so state has a value before any mode has
     * been emitted.
     */
    private val _state = MutableStateFlow(SearchState(SearchMode.Search,
        searchSubject.searchSettings.value, viewModeSubject.isEditable())
    )

    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // combine waits until both flows have produced a value, and null modes are dropped, so
            // state keeps its initial value until a non-null mode arrives.
            combine(searchSubject.subject.filterNotNull(), searchSubject.searchSettings) {
                // copy keeps the editable flag from the current state and replaces only mode and
                // settings.
                mode, settings -> state.value.copy(mode, settings)
            }.collect { _state.value = it }
        }
    }

    fun setSearchMode(mode: SearchMode) {
        searchSubject.emit(mode)
    }

    fun toggleCaseSensitive() {
        // Each toggle flips one flag; the new settings reach state through the combine above.
        searchSubject.updateSearchSettings { it.copy(matchCase = !it.matchCase) }
    }

    fun toggleHighlightResult() {
        searchSubject.updateSearchSettings { it.copy(highlightResults = !it.highlightResults) }
    }

    fun toggleWholeWords() {
        searchSubject.updateSearchSettings { it.copy(wholeWords = !it.wholeWords) }
    }
}
