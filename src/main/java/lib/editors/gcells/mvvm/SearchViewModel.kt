/*
 * Exposes the cells search mode and settings as a StateFlow and forwards changes to the shared
 * search subject.
 */
package lib.editors.gcells.mvvm

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.ViewModeSubject
import app.localization.CellsSearchSettings

class SearchViewModel(
    private val searchSubject: SearchSubject<CellsSearchSettings>,
    viewModeSubject: ViewModeSubject
) :
    ViewModel() {

    /**
     * Emits only after both a non-null mode and settings have arrived, starting eagerly with a
     * default state. isEditable is read at each combination, so a view-mode change alone does not
     * re-emit.
     */
    val state = combine(searchSubject.subject.filterNotNull(), searchSubject.searchSettings) { mode, settings ->
        CellSearchState(mode, settings, viewModeSubject.isEditable())
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CellSearchState())

    fun setSearchMode(mode: SearchMode) {
        searchSubject.emit(mode)
    }

    fun updateSearchSettings(settings: CellsSearchSettings) {
        searchSubject.setSearchSettings(settings)
    }
}
