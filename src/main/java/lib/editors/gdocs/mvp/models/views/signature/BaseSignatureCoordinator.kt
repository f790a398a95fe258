/*
 * Relays signature commands as events on two hot flows: requestSave emits to tabEvents and every
 * other method emits to screenEvents. Callers invoke the suspend methods, and whoever collects the
 * exposed read-only flows reacts. Neither flow has replay or extra buffer, so emit suspends until
 * each current collector takes the event. An event emitted while nobody collects is dropped.
 */
package lib.editors.gdocs.mvp.models.views.signature

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.compose.ui.geometry.Rect

/**
 * Implementation of [SignatureCoordinator].
 *
 * Events go through [MutableSharedFlow]s without replay, so a collector
 * only receives events emitted while it is collecting.
 */
class BaseSignatureCoordinator : SignatureCoordinator {

    private val _screenEvents = MutableSharedFlow<SignatureEvent>()
    override val screenEvents: Flow<SignatureEvent> = _screenEvents.asSharedFlow()

    private val _tabEvents = MutableSharedFlow<SignatureEvent>()
    override val tabEvents: Flow<SignatureEvent> = _tabEvents.asSharedFlow()

    override suspend fun showMessage(msgId: Int) {
        // The emit runs on Dispatchers.Main, so the caller resumes only after main-thread
        // collectors have received the event; enableSaveButton emits on the caller's own context
        // instead.
        withContext(Dispatchers.Main) {
            _screenEvents.emit(SignatureEvent.ShowMessage(msgId))
        }
    }

    override suspend fun enableSaveButton(enable: Boolean) = _screenEvents.emit(SignatureEvent.ToggleSaveButton(enable))

    override suspend fun notifySavedSuccessfully() {
        withContext(Dispatchers.Main) {
            _screenEvents.emit(SignatureEvent.SavedSuccessfully)
        }
    }

    /**
     * The tab index travels with the event so each tab collector can check whether the request is
     * meant for it.
     */
    override suspend fun requestSave(tabIndex: Int) {
        withContext(Dispatchers.Main) {
            _tabEvents.emit(SignatureEvent.SaveClicked(tabIndex))
        }
    }

    override suspend fun showLoading(show: Boolean) {
        withContext(Dispatchers.Main) {
            _screenEvents.emit(SignatureEvent.ShowLoading(show))
        }
    }

    override suspend fun submitBitmap(bitmap: Bitmap, bounds: Rect?) {
        withContext(Dispatchers.Main) {
            _screenEvents.emit(SignatureEvent.SaveBitmap(bitmap, bounds))
        }
    }
}
