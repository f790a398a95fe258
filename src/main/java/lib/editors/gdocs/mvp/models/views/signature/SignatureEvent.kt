/*
 * These are the events the coordinator emits; SaveClicked travels on tabEvents and the rest on
 * screenEvents. Because the interface is sealed, a when over it can cover every case.
 */
package lib.editors.gdocs.mvp.models.views.signature

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect

sealed interface SignatureEvent {
    data class ShowMessage(val msg: Int) : SignatureEvent

    data class ToggleSaveButton(val enable: Boolean) : SignatureEvent

    data class SaveClicked(val tabInd: Int) : SignatureEvent

    data class ShowLoading(val show: Boolean) : SignatureEvent

    /**
     * bounds may be null; submitBitmap passes it through unchanged.
     */
    data class SaveBitmap(
        val bitmap: Bitmap,
        val bounds: Rect?
    ) : SignatureEvent

    data object SavedSuccessfully : SignatureEvent
}
