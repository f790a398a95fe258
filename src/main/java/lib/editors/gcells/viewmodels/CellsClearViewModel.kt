/*
 * A ViewModel that passes an integer event code straight to EventComponent.sendEmptyEvent.
 */
package lib.editors.gcells.viewmodels

import androidx.lifecycle.ViewModel
import lib.editors.gcells.di.EventComponent

class CellsClearViewModel(
	val eventComponent: EventComponent
) : ViewModel() {
	fun sendClearEvent(event: Int) = eventComponent.sendEmptyEvent(event)
}
