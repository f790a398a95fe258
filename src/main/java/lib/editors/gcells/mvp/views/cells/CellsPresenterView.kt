/*
 * Declares the callbacks a presenter uses to drive the spreadsheet editing screen, on top of the
 * shared BasePresenterView calls. Every method returns Unit, so data flows only from presenter to
 * view, and each call is routed through `CellsPresenterView$$State`.
 */
package lib.editors.gcells.mvp.views.cells

import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Sheet
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings
import lib.editors.gbase.mvp.views.base.BasePresenterView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Setting OneExecutionStateStrategy on the interface makes each method a one-shot command. It runs
 * at once on any attached view. If no view is attached, it is held until one attaches, applied
 * once, and then removed.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface CellsPresenterView : BasePresenterView {
    fun setEnableEdit(isEnable: Boolean)
    fun onCellsAddress(value: String?)
    fun onCellText(value: String?)
    fun onShowContextMenu(contextMenu: SpreadSheetsContextMenuInfo?, cellInfo: CellInfo?)
    fun onShowTabColorChooser()
    fun onClearFormulaEdit()
    fun onCellsSheets(value: Array<Sheet>?)
    fun onCloseContextMenu()
    fun onFilterDialog(value: AutoFilterOptions?)
    fun onFormulaText(value: String?)
    fun onCellEditorFocus(isFocus: Boolean)
    fun onCursorPosition(position: Int)
    fun onSelectionText(start: Int, end: Int)
    fun onShapeEditTextFocus(isFocus: Boolean)
    fun onKeyboardEditorShow()
    fun onShowSheetList()
    fun onShowSheetMove()
    fun onShowSheets()
    fun onEncodingSettingsShowDialog(encodingCodes: List<EncodingCodeSettings>?, delimiters: List<EncodingDelimiterSettings>?)
}
