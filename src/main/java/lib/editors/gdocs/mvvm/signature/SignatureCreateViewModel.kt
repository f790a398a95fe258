/*
 * Drives the signature creation pager through one SignaturePagerState flow, which holds the
 * current tab, whether saving is allowed, and a loading flag. A save click sets loading and asks
 * the coordinator to save the current tab. Given a bitmap, save crops it to the bounds and passes
 * it to addSignatureToField. On success the image is stored and the coordinator is notified; on
 * failure a message is shown and loading is cleared.
 */
package lib.editors.gdocs.mvvm.signature

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.gbase.managers.network.ImageUploader
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gdocs.R
import lib.editors.gdocs.managers.tools.FormController
import lib.editors.gdocs.managers.tools.SignatureStorage
import lib.editors.gdocs.mvp.models.docs.SignatureImage
import lib.editors.gdocs.mvp.models.views.signature.SignatureCoordinator
import androidx.compose.ui.geometry.Rect

class SignatureCreateViewModel(
    formController: FormController,
    private val fileStorage: SignatureStorage,
    private val coordinator: SignatureCoordinator,
    imageUploader: ImageUploader,
    preferenceTool: EditorsPreferenceTool
) : SignatureBaseViewModel(formController, imageUploader, preferenceTool) {

    private val _state = MutableStateFlow(SignaturePagerState())
    val state = _state.asStateFlow()

    val events = coordinator.screenEvents

    fun onSaveClick() {
        // Clicks while a save is already in progress are ignored.
        if (state.value.isLoading) {
            return
        }

        // Loading is set before the coroutine starts, so a second click is rejected at once.
        setLoading(true)
        viewModelScope.launch {
            val tab = state.value.currentTab
            coordinator.requestSave(tab)
        }
    }

    /**
     * For example, bounds (10.7, 5, 110.2, 55) crop from x 10, y 5, with a size of 99 by 50.
     */
    fun save(bitmap: Bitmap, bounds: Rect?) {
        var finalBitmap = bitmap
        // Crop the bitmap to the drawn area when bounds are given
        if (bounds != null) {
            // The cropped region starts at (left, top) and is width by height pixels. toInt
            // truncates any fractions.
            finalBitmap = Bitmap.createBitmap(
                bitmap,
                bounds.left.toInt(),
                bounds.top.toInt(),
                (bounds.right - bounds.left).toInt(),
                (bounds.bottom - bounds.top).toInt()
            ) ?: bitmap
        }

        addSignatureToField(
            finalBitmap,
            { image: SignatureImage ->
                fileStorage.add(image, formController.id).getOrThrow()
                coordinator.notifySavedSuccessfully()
            },
            { _: Exception ->
                coordinator.showMessage(R.string.forms_signature_failed_save)
                // Clearing loading lets onSaveClick run again after a failed save.
                _state.update {
                    it.copy(isLoading = false)
                }
            }
        )
    }

    fun setCurrentTab(
        currentTab: Int
    ) {
        _state.update {
            it.copy(currentTab = currentTab)
        }
    }

    fun setCanSave(
        canSave: Boolean
    ) {
        _state.update {
            it.copy(canSave = canSave)
        }
    }

    fun setLoading(
        loading: Boolean
    ) {
        _state.update {
            it.copy(isLoading = loading)
        }
    }

}
