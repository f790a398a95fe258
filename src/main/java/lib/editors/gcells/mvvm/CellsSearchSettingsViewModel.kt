/*
 * Keeps the search panel state: the current search mode, the saved find options and whether the
 * document is editable. The mode follows the shared search subject, and the options follow
 * preference changes.
 */
package lib.editors.gcells.mvvm

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.editors.gcells.mvp.models.cells.FindOptions

class CellsSearchSettingsViewModel(
    private val preferenceTool: CellsPreferenceTool,
    private val searchSubject: SearchSubject<*>,
    viewModeSubject: ViewModeSubject
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val _state = MutableStateFlow(CellSearchState(
        SearchMode.Search,
        preferenceTool.findOptions,
        viewModeSubject.isEditable())
    )
    val state: StateFlow<CellSearchState> = _state.asStateFlow()

    init {
        // Must stay paired with the unregister in onCleared, or the preference tool keeps this
        // view model as a listener.
        preferenceTool.registerChangeListener(this)

        viewModelScope.launch {
            // Null modes are skipped, so the state keeps the last non-null mode.
            searchSubject.subject.filterNotNull().collect {
                _state.update { state ->
                    state.copy(searchMode = it)
                }
            }
        }
    }

    override fun onCleared() {
        preferenceTool.unregisterChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when(key) {
            "KEY_FIND_OPTIONS" -> _state.update {
                it.copy(searchSettings = preferenceTool.findOptions)
            }
        }
    }

    fun updateFindOptions(options: FindOptions) {
        // State is not updated here; it changes only when the preference listener reports the find
        // options key.
        preferenceTool.findOptions = options
    }

    /**
     * Does not touch state directly; the new mode reaches state only through the collector in
     * init.
     */
    fun setSearchMode(mode: SearchMode) { searchSubject.emit(mode) }


}
