/*
 * Receives section-type notifications from native code and re-emits them on the owning view as
 * KTEventTypeSection object events.
 */
package lib.editors.docs.view

import android.util.Log
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.base.view.NativeEvent
import lib.editors.docs.data.TypeSection

class DocJniCallbacks(private val glView: DocNativeView) : BaseJniCallbacks(glView) {

    fun onTypeSection(typeSection: TypeSection) {
        Log.d(TAG, "onTypeSection($typeSection) - " + Thread.currentThread().name)
        // The log records the calling thread, and the event is then emitted on whatever thread
        // mHandler posts to.
        mHandler.post {
            glView.emmitEvent(NativeEvent.ObjectEvent(Events.KTEventTypeSection.value, typeSection))
        }
    }

    companion object {
        private val TAG: String = DocJniCallbacks::class.java.simpleName
    }
}
