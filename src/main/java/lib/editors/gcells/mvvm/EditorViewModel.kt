/*
 * The view model merges the view mode, sheet list and workbook and sheet protection flows into a
 * single SheetsBinderState for the sheets UI. User actions go out on two paths: editor commands
 * through BaseEventComponent, and cell-format events through the fragment event subject. The state
 * flow is collected eagerly in viewModelScope, so it tracks its sources for as long as the view
 * model lives.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localization.CellFormatEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.state.BlankCellFlow
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.state.WorkbookProtectionSubject

class EditorViewModel(
    viewModeSubject: ViewModeSubject,
    cellsSheetsSubject: BlankCellFlow,
    workbookProtectionSubject: WorkbookProtectionSubject,
    sheetProtectionSubject: SheetProtectionFlow,
    private val fragmentEventSubject: FragmentEventSubject,
    private val eventComponent: BaseEventComponent
) : ViewModel() {

    /**
     * `combine` emits only once all four sources have produced a non-null value. Until then,
     * `state` holds the default `SheetsBinderState()`. Later emissions from any source rebuild the
     * whole item.
     */
    val state: StateFlow<SheetsBinderState> = combine(
        viewModeSubject.subject.filterNotNull(),
        cellsSheetsSubject.subject.filterNotNull(),
        workbookProtectionSubject.subject.filterNotNull(),
        sheetProtectionSubject.subject.filterNotNull()
    ) { viewMode, cellsSheets, workbookProtection, sheetProtection ->
        SheetsBinderState(
            sheets = cellsSheets.toList(),
            isProtectedWorkbook = workbookProtection.isProtectedWorkbook,
            isProtectedSheet = sheetProtection.isProtectedSheet,
            isViewModeEditable = viewMode.isEditable()
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SheetsBinderState())

    fun closeCellEditor() {
        // Sends a fixed event id with no payload to close the cell editor.
        eventComponent.sendEmptyEvent(1028)
    }

    /**
     * Passes the caller's event id and payload to the editor as they are; this class does not
     * check either one.
     */
    fun sendEvent(eventId: Int, sheets: Any?) {
        eventComponent.sendObjectEvent(eventId, sheets)
    }

    fun sendFragmentEvent(event: CellFormatEvent) {
        // Fragment events stay inside the app through the subject and are not sent to the editor.
        fragmentEventSubject.emit(event)
    }
}
