/*
 * Uploads an image and reports progress through imageState, which stays null until the first
 * upload. uploadWithUri reads the bytes behind a content Uri on the IO dispatcher and passes them
 * to uploadImage. uploadImage sets Loading, then calls the upload tool and maps its boolean result
 * to Success or Error.
 */
package lib.editors.gbase.mvvm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.ResourcesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lib.editors.gbase.managers.tools.UploadImageTool
import org.koin.core.component.KoinComponent

class EditorsImageViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val uploadImageTool: UploadImageTool,
) : ViewModel(), KoinComponent {

    private val _imageState = MutableStateFlow<ImageState?>(null)
    val imageState: StateFlow<ImageState?> = _imageState

    fun uploadImage(image: ByteArray, type: Int) {
        _imageState.value = ImageState.Loading
        viewModelScope.launch {
            // A false result from the tool becomes Error; nothing here retries.
            if (uploadImageTool.upload(image, type)) {
                _imageState.value = ImageState.Success
            } else {
                _imageState.value = ImageState.Error
            }
        }
    }

    fun uploadWithUri(data: Uri, type: Int) {
        _imageState.value = ImageState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val stream = resourcesProvider.context().contentResolver.openInputStream(data)
                val bytes = stream?.use { it.readBytes() }
                // If the stream or the bytes are null, the state becomes Error. Otherwise
                // uploadImage sets Loading again and starts a second coroutine.
                bytes?.let { uploadImage(it, type) } ?: run { _imageState.value = ImageState.Error }
            }.onFailure { _imageState.value = ImageState.Error }
        }
    }
}
