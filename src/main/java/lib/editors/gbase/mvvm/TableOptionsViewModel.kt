/*
 * Connects the table options screen to the editor's JavaScript side in both directions. Incoming
 * table properties come from the focus subject's table state. They are converted from dp into
 * display units and exposed as a StateFlow. Changes go out through callJs. Each setter converts
 * units back where needed and sends a CTableProp with a single property set.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.models.enums.c_oAscTableWrap
import lib.editors.gbase.models.enums.tbllayout
import lib.editors.gbase.models.types.CMargins
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.rx.OnFocusSubject
import app.util.Dp
import lib.toolkit.base.managers.utils.round

class TableOptionsViewModel (onFocusSubject: OnFocusSubject) : ViewModel() {

    /**
     * The flow starts eagerly in viewModelScope, so it holds the default state until the first
     * table state arrives. A null table maps every field to false or zero. Margins are read from
     * the top side only.
     */
    val state = onFocusSubject.tableState.map { tableProp ->
        TableOptionsState(
            isFitContent = tableProp?.layout == tbllayout.Fixed,
            cellMargins = Dp.dpToFloat(tableProp?.cellMargins?.top?:0.0).toFloat(),
            columnWidth = Dp.dpToNative(tableProp?.columnWidth?:0.0).round(2),
            rowHeight = Dp.dpToNative(tableProp?.rowHeight?:0.0).round(2),
            wrapText = tableProp?.wrappingStyle == c_oAscTableWrap.Wrap
        )

    }.stateIn(viewModelScope, SharingStarted.Eagerly, TableOptionsState())

    fun distributeCells(isHorizontally: Boolean){
        callJs("asc_DistributeTableCells", isHorizontally)
    }

    fun setCellMargins(value: Float) {
        val margin = Dp.floatToNative(value)
        // The one value is written to all four sides, so any differing side margins are replaced.
        val cellMargins = CMargins(
            left = margin,
            top = margin,
            right = margin,
            bottom = margin,
            flag = 2.0
        )
        callJs("tblApply", CTableProp(cellMargins = cellMargins))
    }

    fun setHeight(value: Double) {
        // This is the inverse of the dpToNative conversion used when building the state.
        val dpValue = Dp.nativeToDp(value)
        callJs("tblApply", CTableProp(rowHeight = dpValue))
    }

    fun setResizeToFit(value: Boolean) {
        val layout = if (value) tbllayout.Fixed else tbllayout.AutoFit
        callJs("tblApply", CTableProp(layout = layout))
    }

    fun setWidth(value: Double) {
        val dpValue = Dp.nativeToDp(value)
        callJs("tblApply", CTableProp(columnWidth = dpValue))
    }

    fun setWrapText(isWrap: Boolean) {
        val wrappingStyle = if (isWrap) c_oAscTableWrap.Wrap else c_oAscTableWrap.Inline
        callJs("tblApply", CTableProp(wrappingStyle = wrappingStyle))
    }


    companion object {
        const val MAX_CELL_HEIGHT = 55.88
        const val MAX_CELL_WIDTH = 15.33
        const val MIN_CELL_SIZE = 0.0
    }
}
