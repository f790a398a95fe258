package lib.editors.gbase.rx

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.mvp.models.SearchSettings

/**
 * Search mode (null when search is closed) plus the editor's search settings, which are read from
 * and written back to the preferences.
 */
class SearchSubject<T : SearchSettings>(private val preferenceTool: EditorsPreferenceTool) :
    BaseFlowSubject<SearchMode>() {

    @Suppress("UNCHECKED_CAST")
    private val _searchSettings = MutableStateFlow(preferenceTool.searchSettings as T)
    val searchSettings: StateFlow<T> = _searchSettings.asStateFlow()

    fun setSearchSettings(settings: T) {
        preferenceTool.searchSettings = settings
        _searchSettings.value = settings
    }

    fun updateSearchSettings(block: (T) -> T) {
        setSearchSettings(block(_searchSettings.value))
    }
}
