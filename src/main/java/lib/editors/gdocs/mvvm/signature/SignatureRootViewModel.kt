/*
 * Loads once, at construction, whether the storage holds any signatures and exposes the answer as
 * a read-only state flow for the UI to collect.
 */
package lib.editors.gdocs.mvvm.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.gdocs.managers.tools.SignatureStorage

// SignatureRootViewModel.kt : ViewModel, сообщающий, есть ли сохранённые подписи (null — ещё не известно).
class SignatureRootViewModel(private val storage: SignatureStorage) : ViewModel() {

    /**
     * Null until the lookup finishes; a failed lookup yields false.
     */
    private val _hasSignatures = MutableStateFlow<Boolean?>(null)
    val hasSignatures: StateFlow<Boolean?> = _hasSignatures.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            storage.hasSignatures()
                .onSuccess { result -> _hasSignatures.update { result } }
                .onFailure { _hasSignatures.update { false } }
        }
    }
}
