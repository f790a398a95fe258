/*
 * Runs the image tab of a signature panel. It loads a bitmap from a content URI or a URL, lets the
 * user clear it or remove its background, and passes the final bitmap to the coordinator. `state`
 * holds the bitmap and the background-removal progress, while `panelState` holds which panel
 * actions are enabled. Both are updated together whenever the bitmap changes. Loading indicators,
 * messages and the Save button go through the coordinator, and background removal runs as a single
 * job in `processingJob`, which `cancelProcessing` and `clear` cancel.
 */
package lib.editors.gdocs.mvvm.signature

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.ResourcesProvider
import app.util.ImageCapture
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.gdocs.R
import lib.editors.gdocs.managers.tools.ImageBackgroundRemover
import lib.editors.gdocs.mvp.models.views.signature.SignatureCoordinator
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelAction
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelActionHandler

class SignatureImageViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val coordinator: SignatureCoordinator,
    private val backgroundRemover: ImageBackgroundRemover
) : ViewModel(), SignaturePanelActionHandler<ImagePanelState> {

    private val _state = MutableStateFlow(SignatureImageState())
    val state = _state.asStateFlow()

    private val _panelState = MutableStateFlow(ImagePanelState())
    override val panelState = _panelState.asStateFlow()

    val events = coordinator.tabEvents
    private var processingJob: Job? = null

    /**
     * Shows loading around `loader`, and hiding it in `finally` covers success and failure alike.
     * On failure the previous bitmap and panel state stay as they were, and only a message is
     * shown.
     */
    private fun loadBitmap(loader: suspend () -> Bitmap?) {
        viewModelScope.launch {
            coordinator.showLoading(true)
            try {
                val bitmap = loader()
                _state.update { it.copy(bitmap = bitmap) }
                // The panel state is replaced rather than copied, so background removal becomes
                // available again for each newly loaded image.
                _panelState.update { ImagePanelState(canClear = true, canRemoveBackground = true) }
                coordinator.enableSaveButton(true)
            } catch (e: Exception) {
                coordinator.showMessage(R.string.forms_signature_failed_image)
            } finally {
                coordinator.showLoading(false)
            }
        }
    }

    fun getBitmapFromUri(uri: Uri?) {
        if (uri == null) {
            // A null URI gets the same failure message as a failed decode, and it leaves state
            // untouched.
            viewModelScope.launch { coordinator.showMessage(R.string.forms_signature_failed_image) }
            return
        }
        loadBitmap { withContext(Dispatchers.IO) { ImageCapture(resourcesProvider.context()).decodeBitmapFromUri(uri) } }
    }

    fun getBitmapFromUrl(url: String) {
        // Glide's `submit().get()` blocks until the image is ready, so it runs on the IO
        // dispatcher.
        loadBitmap { withContext(Dispatchers.IO) { Glide.with(resourcesProvider.context()).asBitmap().load(url).submit().get() } }
    }

    override fun handleAction(action: SignaturePanelAction) {
        when (action) {
            // Any other panel action is ignored by this tab.
            SignaturePanelAction.Clear -> clear()
            SignaturePanelAction.RemoveBackground -> removeBackground()
            else -> Unit
        }
    }

    fun submitBitmap(bitmap: Bitmap) {
        viewModelScope.launch { coordinator.submitBitmap(bitmap, bounds = null) }
    }

    private fun removeBackground() {
        // Only one removal runs at a time, and a request made while a job is tracked is dropped.
        if (processingJob != null) return
        val job = viewModelScope.launch {
            // Progress is set before the bitmap check, so with no bitmap the job returns at once
            // and the completion handler puts progress back to Idle.
            _state.update { it.copy(processingState = ProgressState.Loading(0f)) }
            val bitmap = _state.value.bitmap ?: return@launch
            val result = backgroundRemover.preprocessImage(bitmap) { progress ->
                _state.update { it.copy(processingState = ProgressState.Loading(progress)) }
            }
            if (result.isSuccess) {
                _state.update { it.copy(bitmap = result.getOrThrow()) }
                // Removal is disabled after success so it is not applied twice to the already
                // processed bitmap.
                _panelState.update { it.copy(canRemoveBackground = false) }
            }
            if (result.exceptionOrNull() != null) coordinator.showMessage(R.string.forms_signature_failed_background)
        }
        // This runs on success, failure or cancellation. It frees `processingJob` for the next
        // request and resets progress.
        job.invokeOnCompletion {
            processingJob = null
            _state.update { it.copy(processingState = ProgressState.Idle) }
        }
        processingJob = job
    }

    fun cancelProcessing() {
        // The cancelling flag is set only while Loading, and it stays shown until the completion
        // handler sets Idle.
        _state.update { s ->
            (s.processingState as? ProgressState.Loading)?.let {
                s.copy(processingState = it.copy(isCancelling = true))
            } ?: s
        }
        processingJob?.takeIf { it.isActive }?.cancel()
    }

    fun clear() {
        // The running removal is cancelled before the reset so the state starts again from
        // defaults.
        cancelProcessing()
        _state.update { SignatureImageState() }
        _panelState.update { ImagePanelState(canClear = false, canRemoveBackground = false) }
        viewModelScope.launch { coordinator.enableSaveButton(false) }
    }
}
