/*
 * Lifecycle observer that, when its owner is destroyed, first cancels the given coroutine job and
 * then unsubscribes the named native event under its id.
 */
package lib.editors.gbase.ui.activities

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

import lib.editors.base.cvalue.NativeEvents

class FocusEventObserver(
    private val job: Job,
    private val eventName: String,
    private val eventId: Int
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
        NativeEvents.unsubscribe(eventName, eventId)
    }
}
