/*
 * Collects a named native event flow and passes each argument list to the view model as the
 * focused selection. This happens only while the lifecycle owner is at least started, and events
 * arriving at other times are consumed and skipped.
 */
package lib.editors.gbase.ui.activities

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import lib.editors.base.cvalue.NativeEvents
import lib.editors.gbase.models.types.asc_CSelectedObject

suspend fun LifecycleOwner.subscribeToNativeEvent(eventName: String, activity: BaseEditorsActivity) {
    // A name with no registered flow makes the call return at once without collecting.
    val eventFlow = NativeEvents.eventFlows[eventName] ?: return

    eventFlow.collect { arguments ->
        // Events are only handled while the owner is at least started
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            try {
                // The cast is unchecked, and any exception from setting the focus object is logged
                // without stopping collection.
                @Suppress("UNCHECKED_CAST")
                activity.viewModel.setOnFocusObject(arguments as List<asc_CSelectedObject>)
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error processing lifecycle-aware event", e)
            }
        }
    }
}
