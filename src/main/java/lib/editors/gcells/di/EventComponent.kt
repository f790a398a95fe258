/*
 * Wraps a CellsEventController so spreadsheet code can send events and read editor state through
 * one object. The three send helpers build the three InternalEvent shapes (no payload, one object,
 * an argument array), each with an optional callback, and route them through sendEvent.
 * getBlocking skips the controller and returns the string result of CoreExtBase.callFunction
 * directly.
 */
package lib.editors.gcells.di

import lib.editors.base.CoreExtBase
import lib.editors.base.data.constants.SEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.cells.data.CellInfo
import lib.editors.cells.events.CellsEventController
import lib.editors.gbase.di.IEventComponent

class EventComponent(
    private val cellsEventController: CellsEventController,
) : IEventComponent {

    override fun sendEvent(event: InternalEvent) = cellsEventController.sendEvent(event)

    fun sendEmptyEvent(type: Int, block: ((Any?) -> Unit)? = null) =
        sendEvent(InternalEvent.Event(type, block))

    fun sendObjectEvent(type: Int, item: Any?, block: ((Any?) -> Unit)? = null) =
        sendEvent(InternalEvent.ObjectEvent(type, item, block))

    fun sendArgsEvent(type: Int, args: Array<Any>, block: ((Any?) -> Unit)? = null) =
        sendEvent(InternalEvent.ArgumentsEvent(type, args, block))

    val colorSchemeIndex get() = cellsEventController.colorSchemeIndex
    val cursorPosition get() = cellsEventController.cursorPosition
    fun isCellEditorOpen(): Boolean {
        return cellsEventController.isCellEditorOpen()
    }

    fun getBlocking(event: String): String? = CoreExtBase.callFunction(event)

    fun setCellInfo(cellInfo: (CellInfo) -> Unit) {
        // A fresh CellInfo is filled in by the caller's lambda and then sent as the payload of a
        // set-cell-info object event.
        sendObjectEvent(SEEvents.KTSEEventTypeSetCellInfo.value, CellInfo().apply(cellInfo))
    }
}
