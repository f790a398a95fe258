package lib.editors.gdocs.mvp.models.views.signature

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.geometry.Rect

/**
 * Each call suspends until its event is delivered; in BaseSignatureCoordinator only requestSave
 * emits to tabEvents.
 */
interface SignatureCoordinator {

    /** Events for the screen (save button toggling, messages, loading, bitmaps, etc.). */
    val screenEvents: Flow<SignatureEvent>

    /** Events for the tabs (save requests). */
    val tabEvents: Flow<SignatureEvent>

    suspend fun showMessage(msgId: Int)
    suspend fun enableSaveButton(enable: Boolean)
    suspend fun notifySavedSuccessfully()
    suspend fun requestSave(tabIndex: Int)
    suspend fun showLoading(show: Boolean)

    suspend fun submitBitmap(
        bitmap: Bitmap,
        bounds: Rect?
    )
}
