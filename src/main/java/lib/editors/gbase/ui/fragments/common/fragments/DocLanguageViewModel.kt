/*
 * Loads the editor's language list once, marks the entry matching the core's current default
 * language, and exposes the result as a StateFlow that starts at null. The loading flow also
 * caches the parsed map in languages. filter reuses that cache to rebuild a list filtered by name,
 * so it does nothing until the load has run. setLanguage tells the core the new default and then
 * rewrites only the select flags of the list already shown.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.collectIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.managers.tools.LanguageTools

class DocLanguageViewModel(private val languageTools: LanguageTools) : ViewModel() {

    /**
     * Maps a language code to a three-element string array. Entries with any other array size are
     * dropped when the file is loaded.
     */
    private var languages: Map<Int, Array<String>>? = null

    private val _state = flow<List<Language>?> {
        val request = FunctionObject("asc_getDefaultLanguage", arrayOf(), true).toJson()
        Log.d("FunctionObject", request)
        val response = CoreExtBase.callFunction(request)
        Log.d("FunctionObject", response.toString())
        // When the core returns null, the code stays -1, so no entry is marked selected.
        val defaultLangCode = response?.let {
            FunctionObject.jsonBuilder.decodeFromString(
                FunctionObject.FunctionObjectResult.serializer(Int.serializer()),
                it
            ).result
        } ?: -1
        languages = languageTools.readLanguageFile()
            ?.let { map ->
                map.mapNotNull { if (it.value.size == 3) it.key to it.value else null }.toMap()
            }
        // A missing or unreadable language file produces an empty list, so the state does not stay
        // at null.
        languages?.let { map ->
            emit(map.map { Language(it.key, it.value, it.key == defaultLangCode) })
        } ?: emit(emptyList())

    }.collectIn(viewModelScope, initialValue = null)
    val state: StateFlow<List<Language>?> = _state

    private var filterJob: Job? = null
    /**
     * Debounces typing. Each call cancels a pending run and waits 150 ms, so after a burst of
     * quick keystrokes only the last one updates the list.
     */
    fun filter(value: String) {
        if (filterJob?.isActive == true) {
            filterJob?.cancel()
        }

        filterJob = viewModelScope.launch(Dispatchers.Main) {
            delay(150)

            val request = FunctionObject("asc_getDefaultLanguage", arrayOf(), true).toJson()
            Log.d("FunctionObject", request)
            val response = CoreExtBase.callFunction(request)
            Log.d("FunctionObject", response.toString())
            val defaultLangCode = response?.let {
                FunctionObject.jsonBuilder.decodeFromString(
                    FunctionObject.FunctionObjectResult.serializer(Int.serializer()),
                    it
                ).result
            } ?: -1
            languages ?: return@launch
            if (value.isEmpty()) {
                _state.value = languages?.map { Language(it.key, it.value, it.key == defaultLangCode) }
            } else {
                // Matches the second array element, ignoring case. For example, "en" keeps an
                // entry whose second element contains "EN".
                _state.value = languages?.filter { item -> item.value[1].contains(value, ignoreCase = true) }
                    ?.map { Language(it.key, it.value, it.key == defaultLangCode) }
            }
        }
    }

    fun setLanguage(code: Int) {
        FunctionObject.call("asc_setDefaultLanguage", code)
        // Only the entry with the chosen code stays selected. The list is updated in place and not
        // loaded again.
        _state.value = state.value?.map { it.copy(select = it.code == code) }
    }
}
