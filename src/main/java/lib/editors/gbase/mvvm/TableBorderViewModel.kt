/*
 * Keeps the table border panel state in step with the focused table and turns size and style
 * choices into tblApply calls. Each table update from the focus subject refreshes the borders and
 * the initial border. A chosen color survives those updates. Size and style changes build new cell
 * borders from the current size and color in state, so a color set first applies to the next
 * change.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CColor
import lib.editors.gbase.mvp.models.BorderSize
import lib.editors.gbase.mvp.models.TableBorderStyle
import lib.editors.gbase.rx.OnFocusSubject

class TableBorderViewModel(
    private val onFocusSubject: OnFocusSubject,
) : ViewModel() {

    private val _state = MutableStateFlow(TableBorderState())
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest drops an unfinished update when a newer table state arrives. A null
            // table clears both the borders and the initial border.
            onFocusSubject.tableState.collectLatest { cTableProp ->
                _state.update { state ->
                    val initialBorder = TableBorderStyle.getInitialBorder(cTableProp?.cellBorders)

                    // The color the user picked is kept, and the initial border's color is used
                    // only while no color has been chosen.
                    state.copy(
                        borders = cTableProp?.cellBorders,
                        initialBorder = initialBorder,
                        selectedColor = state.selectedColor ?: initialBorder?.color
                    )
                }
            }
        }
    }

    fun setBorderColor(color: asc_CColor) {
        _state.update { it.copy(selectedColor = color) }
    }

    fun setBorderSize(size: BorderSize) {
        _state.update { it.copy(selectedSize = size) }

        // The new size is stored even when there are no borders, and in that case nothing is sent.
        // Sides that are null stay null, so only existing sides get the new color and width.
        state.value.borders?.let { cBorders ->
            val mm = with(BorderSize) { size.toMm() }
            val color = state.value.selectedColor

            val newBorders = cBorders.copy(
                left = cBorders.left?.copy(color, mm),
                top = cBorders.top?.copy(color, mm),
                right = cBorders.right?.copy(color, mm),
                bottom = cBorders.bottom?.copy(color, mm),
                insideH = cBorders.insideH?.copy(color, mm),
                insideV = cBorders.insideV?.copy(color, mm)
            )
            callJs(
                "tblApply",
                *arrayOf(CTableProp(cellBorders = newBorders))
            )
        }
    }

    fun setBorderStyle(style: TableBorderStyle) {
        val cBorders = TableBorderStyle.getCBorders(
            style = style.id,
            size = with(BorderSize) { state.value.selectedSize.toMm() },
            color = state.value.selectedColor
        )
        // Unlike the size and color setters, this does not store the chosen style in state.
        callJs(
            "tblApply",
            *arrayOf(CTableProp(cellBorders = cBorders))
        )
    }
}
