/*
 * Loads saved signature images, keeps a per-field selection in sync, and handles deleting and
 * applying signatures to the form field identified by formController.id. State is a StateFlow of
 * Result, so a load failure replaces the whole screen state with an IOException and later updates
 * that read the success value do nothing. One-off outcomes go out through the events flow. The
 * isProcessing flag works as a lock: delete and selectSignature return early while it is set.
 */
package lib.editors.gdocs.mvvm.signature

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

import java.io.IOException

import lib.editors.gbase.managers.network.ImageUploader
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gdocs.managers.tools.FormController
import lib.editors.gdocs.managers.tools.SignatureStorage
import lib.editors.gdocs.mvp.models.docs.SignatureImage
import lib.editors.gdocs.mvp.models.views.signature.SignatureEvent

import androidx.compose.ui.graphics.asAndroidBitmap

class SignatureListViewModel(
    formController: FormController,
    private val fileStorage: SignatureStorage,
    imageUploader: ImageUploader,
    preferenceTool: EditorsPreferenceTool
) : SignatureBaseViewModel(
    formController = formController,
    imageUploader = imageUploader,
    preferenceTool = preferenceTool
) {

    private val _state = MutableStateFlow<Result<SignatureListState>>(Result.success(SignatureListState()))
    val state: StateFlow<Result<SignatureListState>> = _state.asStateFlow()

    /**
     * One extra buffer slot lets a single emit go through without waiting on a slow collector.
     */
    private val _events = MutableSharedFlow<SignatureEvent>(extraBufferCapacity = 1)
    val events: Flow<SignatureEvent> = _events

    private val fieldId get() = formController.id
    /**
     * This reads false when the state holds a failure, so the guards never block in that case.
     */
    private val processing get() = _state.value.getOrNull()?.isProcessing ?: false

    init {
        loadSignatures()
    }

    private fun loadSignatures() {
        viewModelScope.launch {
            fileStorage.loadSignatures()
                .onFailure { _state.update { Result.failure(IOException()) } }
                .onSuccess { signatures ->
                    _state.update { Result.success(SignatureListState(signatures = signatures, isLoading = false)) }
                    // Each emission of the selection map overwrites selectedSignatureName with
                    // this field's entry, or null if the field has none.
                    fileStorage.selectedSignatures.collectLatest { selected ->
                        _state.update { state -> state.map { it.copy(selectedSignatureName = selected[fieldId.orEmpty()]) } }
                    }
                }
        }
    }

    private fun setProcessing(value: Boolean) {
        // This is a no-op when the state is a failure.
        _state.value.getOrNull()?.let { state -> _state.update { Result.success(state.copy(isProcessing = value)) } }
    }

    fun delete(signature: SignatureImage) {
        if (processing) return
        // The snapshot is taken before isProcessing is set, so newState below already carries
        // isProcessing false.
        _state.value.getOrNull()?.let { state ->
            setProcessing(true)
            viewModelScope.launch {
                fileStorage
                    .remove(signature.name, fieldId)
                    .also {
                        // This runs whether remove succeeded or failed, and only when the deleted
                        // signature is the one selected for this field.
                        if (state.selectedSignatureName == signature.name) fieldId?.let { formController.clearImage(it) }
                    }
                    .onSuccess {
                        // For example, with signatures [a, b, c], deleting b gives [a, c].
                        val newState = state.copy(signatures = state.signatures.filter { it.name != signature.name })
                        _state.update { Result.success(newState) }
                    }.onFailure {
                        _events.emit(SignatureEvent.ShowMessage(lib.editors.gdocs.R.string.forms_signature_failed_delete))
                    }
                // This resets the flag after either outcome.
                setProcessing(false)
            }
        }
    }

    fun selectSignature(signature: SignatureImage, isSelected: Boolean) {
        if (processing) return
        // Without a field id nothing happens and the processing flag stays unset.
        fieldId?.let { field ->
            setProcessing(true)
            if (isSelected) {
                addSignatureToField(
                    signatureBitmap = signature.bitmap?.let { it.asAndroidBitmap() },
                    onSuccess = {
                        withContext(Dispatchers.Main) {
                            // The same switchSelected call is used both when selecting and when
                            // deselecting.
                            fileStorage.switchSelected(field, signature.name)
                            _events.emit(SignatureEvent.SavedSuccessfully)
                        }
                    },
                    onError = { setProcessing(false) }
                )
            } else {
                // Deselecting is synchronous, so the flag is cleared right away.
                formController.clearImage(field)
                fileStorage.switchSelected(field, signature.name)
                setProcessing(false)
            }
        }
    }
}
