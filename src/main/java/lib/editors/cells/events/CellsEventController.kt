/*
 * Routes the spreadsheet editor's internal events to native CoreExtCells calls, with one handler
 * for each event kind: plain events, object events that carry one payload, and argument events
 * that carry a list. Each handler matches the event's int type in a when block and passes any type
 * it does not handle to BaseEventsController. For forwarded calls, the value returned by callEvent
 * goes back through the event's optional block callback, so a caller with no block gets no result.
 * isCellEditorOpen and getCursorPosition read the editor state straight from CoreExtCells without
 * any event.
 */
package lib.editors.cells.events

import lib.editors.base.data.Chart
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEvents
import lib.editors.base.events.BaseEventsController
import lib.editors.base.events.InternalEvent
import lib.editors.cells.CoreExtCells

class CellsEventController : BaseEventsController() {
    /**
     * These internal codes are matched in the same when blocks as the Events and SEEvents values,
     * and the first matching branch wins, so a code equal to one of those values would take the
     * earlier branch.
     */
    companion object {
        const val INTERNAL_CLOSE_CELL_EDITOR = 1028
        const val INTERNAL_SHOW_CELL_EDITOR = 1029
        const val INTERNAL_SET_SELECTION = 1030
        const val INTERNAL_REQUEST_FOCUS = 1027
    }

    fun isCellEditorOpen() = CoreExtCells.isCellEditorOpen()

    fun getCursorPosition() = CoreExtCells.getCellEditorCursorPosition()

    override fun onEvent(event: InternalEvent.Event) {
        when (event.type) {
            INTERNAL_CLOSE_CELL_EDITOR -> {
                CoreExtCells.closeCellEditor()
            }

            INTERNAL_SHOW_CELL_EDITOR -> {
                CoreExtCells.showCellEditor()
            }

            Events.KTEventTypeTableStyles.value,
            SEEvents.KTSEEventTypeResignFocus.value,
            SEEvents.KTSEEventTypeContextMenuInsertLeft.value,
            SEEvents.KTSEEventTypeContextMenuInsertTop.value,
            SEEvents.KTSEEventTypeContextMenuClearAll.value,
            SEEvents.KTSEEventTypeCellStyles.value,
            Events.KTEventTypeContextMenuSelectAll.value,
            Events.KTEventTypeContextMenuSelect.value,
            Events.KTEventTypeContextMenuCopy.value,
            Events.KTEventTypeContextMenuCut.value,
            Events.KTEventTypeContextMenuDelete.value,
            Events.KTEventTypeGoToInternalLink.value -> {
                // These events carry no payload, so null is passed as the argument. If the event
                // has no block, the native result is dropped.
                val result = CoreExtCells.callEvent<Any?>(event.type, null)
                event.block?.invoke(result)
            }

            // Type 1004 is consumed here on purpose, so it never reaches super.onEvent.
            1004 -> {
                // Intentionally ignored
            }

            else -> super.onEvent(event)
        }
    }

    override fun onObjectEvent(event: InternalEvent.ObjectEvent) {
        when (event.type) {
            1002 -> {
                // The payload must be a String, otherwise the cast throws ClassCastException.
                CoreExtCells.setAssetsPath(event.obj as String)
            }

            INTERNAL_REQUEST_FOCUS -> {
                CoreExtCells.setCellEditorFocus(event.obj as Boolean)
            }

            Events.KTEventTypeInsertChart.value -> {
                insertChart(event)
            }

            Events.KTEventTypeContextMenuPaste.value,
            Events.KTEventTypeSearchReplaceText.value,
            Events.KTEventTypeSearchFindText.value,
            Events.KTEventTypeSearchReplaceText.value,
            Events.KTEventTypeInsertHyperlink.value,
            SEEvents.KTSEEventTypeCellsMergeTest.value,
            SEEvents.KTSEEventTypeCellsMerge.value,
            SEEvents.KTSEEventTypeAutoFilterAdd.value,
            SEEvents.KTSEEventTypeAutoFilterApply.value,
            SEEvents.KTSEEventTypeAutoFilterChange.value,
            SEEvents.KTSEEventTypeColumnSortFilter.value,

            SEEvents.KTSEEventTypeInsertFormula.value,
            SEEvents.KTSEEventTypeGetFormulas.value,

            SEEvents.KTSEEventTypeShowWorksheet.value,
            SEEvents.KTSEEventTypeAddWorksheet.value,
            SEEvents.KTSEEventTypeDeleteWorksheet.value,
            SEEvents.KTSEEventTypeSetWorksheet.value,
            SEEvents.KTSEEventTypeCopyWorksheet.value,
            SEEvents.KTSEEventTypeMoveWorksheet.value,
            SEEvents.KTSEEventTypeUnHideWorksheet.value,

            SEEvents.KTSEEventTypeSetCellInfo.value -> {

                // The payload is forwarded unchanged, and its expected type depends on the event
                // type.
                val result = CoreExtCells.callEvent<Any?>(event.type, event.obj)
                event.block?.invoke(result)
            }
            SEEvents.KTSEEventTypeContextMenuShowRows.value,
            SEEvents.KTSEEventTypeContextMenuShowColumnes.value -> {
                // The Boolean is converted to the int the native call takes (true to 1, false to
                // 0). No block is invoked, so the caller gets no result.
                val value = event.obj as Boolean
                CoreExtCells.callEvent(event.type, if (value) 1 else 0)
            }
            else -> super.onObjectEvent(event)
        }
    }

    override fun onArgumentsEvent(event: InternalEvent.ArgumentsEvent) {
        when(event.type) {
            INTERNAL_SET_SELECTION -> {
                // At least two Int arguments are required: a shorter list throws
                // IndexOutOfBoundsException and a non-Int value throws ClassCastException.
                CoreExtCells.setCellEditorSelection(event.arg[0] as Int, event.arg[1] as Int)
            }
            else -> super.onArgumentsEvent(event)
        }
    }

    private fun insertChart(event: InternalEvent.ObjectEvent) {
        val data = event.obj as Chart
        // The data range is checked for the chart type before anything is inserted. The check
        // result may be any Number and is converted to Int.
        val result = (CoreExtCells.callEvent<Any?>(SEEvents.KTSEEventTypeCheckDataRange.value, data.type) as Number).toInt()
        // Only a zero result inserts the chart. For example, a check result of 0 inserts and then
        // calls block(0), while a result of 2 skips the insert and calls block(2).
        if (result == 0) {
            CoreExtCells.callEvent<Any?>(Events.KTEventTypeInsertChart.value, data)
        }
        // The block runs in both cases, so the caller receives the check code even when no chart
        // was inserted.
        event.block?.invoke(result)
    }
}
