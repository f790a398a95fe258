/*
 * Feeds each native event from a shared flow to the view model through a NativeEventCollector. A
 * SharedFlow never completes, so this call suspends until its coroutine is cancelled.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.flow.SharedFlow
import lib.editors.base.view.NativeEvent

internal suspend fun BaseEditorViewModel.collectNativeEvents(flow: SharedFlow<NativeEvent>) {
    flow.collect(NativeEventCollector(this))
}
