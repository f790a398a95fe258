/*
 * Backs the formula input. It forwards context-menu show and hide to the subject, searches
 * formulas, and sends editor events for closing, finishing, touching and text selection. The
 * events flow records whether the latest CellText action carried text, but only while something
 * collects it. onControlClose reads that record to decide whether to also send the clear-text
 * event.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.rx.ContextMenuAlignment
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.state.EditorAction
import lib.editors.gcells.state.PaddedCellFlow

class FormulaViewModel(
    cellsFormulaSubject: PaddedCellFlow,
    private val formulaController: FormulaManager,
    private val eventComponent: CellActionsComponent,
    private val contextMenuSubject: ContextMenuSubject<SpreadSheetsContextMenuInfo>
) : ViewModel() {


    /**
     * Set only by handleEvent. It stays false until a non-empty CellText arrives, so by default
     * onControlClose also clears the text.
     */
    private var hasInitialText = false

    fun showContextMenu(menuInfo: SpreadSheetsContextMenuInfo) {
        contextMenuSubject.show(menuInfo, ContextMenuAlignment.Start)
    }

    fun hideContextMenu() {
        contextMenuSubject.dismiss()
    }

    /**
     * Nothing runs until this flow is collected. distinctUntilChanged skips an action equal to the
     * previous one.
     */
    internal val events = cellsFormulaSubject.subject.distinctUntilChanged().onEach {
        handleEvent(it)
    }

    private fun handleEvent(event: EditorAction?) {
        if (event is EditorAction.CellText) {
            this.hasInitialText = event.value.isNotEmpty()
        }
    }

    /**
     * The callback's list is returned only if findFormulas invokes it before returning. Otherwise
     * the empty list is returned.
     */
    fun findFormulas(text: String, limit: Int): List<LocalizedFormula> {
        var result = emptyList<LocalizedFormula>()
        formulaController.findFormulas(text, limit) { formulas ->
            result = formulas
        }
        return result
    }

    /**
     * Event 1028 is sent on both close and done. The clear-text event is added only when no
     * non-empty text has been recorded.
     */
    fun onControlClose() {
        eventComponent.sendEmptyEvent(1027)
        eventComponent.sendEmptyEvent(1028)
        if (!hasInitialText) {
            eventComponent.sendEmptyEvent(SEEvents.KTSEEventTypeContextMenuClearText.value)
        }
    }

    fun onControlDone() {
        eventComponent.sendEmptyEvent(1028)
        eventComponent.sendEmptyEvent(SEEvents.KTSEEventTypeResignFocus.value)
    }

    fun onTouchInside() {
        eventComponent.sendObjectEvent(1027, false)
        eventComponent.sendEmptyEvent(1029)
    }

    /**
     * offset and length are passed as the arguments of event 1030.
     */
    fun setEditorSelection(offset: Int, length: Int) {
        eventComponent.sendArgsEvent(
            1030,
            offset,
            length
        )
    }

    /**
     * Read from the actions component on every access, not cached.
     */
    val cursorPosition: Int
        get() = eventComponent.getCursorPosition()
}
