/*
 * Turns the sheet protection flow into the set of allowed clear actions, and forwards the chosen
 * clear event to CellActionsComponent. ClearFormatTransform wraps the upstream flow, and for each
 * protection value its emitter builds one ClearFormatState and passes it downstream. The result is
 * kept as a StateFlow in the view model scope.
 */
package lib.editors.gcells.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.state.CellsSheetProtectionState

internal class ClearFormatViewModel(
    val eventComponent: CellActionsComponent,
    sheetProtectionSubject: SheetProtectionFlow,
) : ViewModel() {

    /**
     * Collection starts with the first subscriber and then stays active; until the first upstream
     * value arrives, every option reads false.
     */
    val state = ClearFormatTransform(sheetProtectionSubject.subject)
        .stateIn(viewModelScope, SharingStarted.Lazily, ClearFormatState())

    fun sendClearEvent(event: Int) {
        eventComponent.sendEmptyEvent(event)
    }

    private class ClearFormatTransform(
        private val upstream: Flow<CellsSheetProtectionState?>,
    ) : Flow<ClearFormatState> {
        override suspend fun collect(collector: FlowCollector<ClearFormatState>) {
            upstream.collect(ClearFormatEmitter(collector))
        }

        private class ClearFormatEmitter(
            private val collector: FlowCollector<ClearFormatState>,
        ) : FlowCollector<CellsSheetProtectionState?> {
            override suspend fun emit(
                new: CellsSheetProtectionState?,
            ) {
                // A null value or an unprotected sheet enables everything; otherwise each flag is
                // derived from the locked cells and from the formatCells and objects settings.
                val emits =
                    if (new != null && new.isProtectedSheet) {
                        // A null objects setting counts as false, so comments stay clearable.
                        val objects = new.sheetProtection.objects ?: false
                        // A formatCells value of null or false counts as allowed; for example,
                        // hasLockedCells=false with formatCells=null gives true.
                        val canCellsChange = !new.hasLockedCells && new.sheetProtection.formatCells != true
                        // Clear all needs both the cells and the objects to be changeable.
                        val canPiecesChange = !objects && canCellsChange
                        ClearFormatState(
                            // Cells and objects can both be changed
                            canClearAll = canPiecesChange,
                            canClearText = !new.hasLockedCells,
                            canClearFormat = new.sheetProtection.formatCells != true,
                            canClearComments = !objects,
                            canClearLinks = canCellsChange,
                        )

                    } else {
                        ClearFormatState.allOptions()
                    }
                collector.emit(emits)
            }
        }
    }
}
