/*
 * Mirrors the focused table's wrap settings into a state flow and sends user changes back through
 * callJs with "tblApply". The init collector maps each non-null table snapshot from onFocusSubject
 * into a TableWrapState. Each setter builds a CTableProp that carries only the one property being
 * changed. setMoveWithText reads the last collected internalPosition, so its result depends on the
 * collector having run.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.models.enums.align
import lib.editors.gbase.models.enums.c_oAscRelativeFromV
import lib.editors.gbase.models.enums.c_oAscTableWrap
import lib.editors.gbase.models.enums.c_oAscVAnchor
import lib.editors.gbase.models.types.CTableAnchorPosition
import lib.editors.gbase.models.types.CTablePositionV
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CPaddings
import lib.editors.gbase.mvp.models.TableWrapStyle
import lib.editors.gbase.rx.OnFocusSubject

class TableWrapViewModel(private val onFocusSubject: OnFocusSubject) : ViewModel() {

    /**
     * Holds a default TableWrapState until the first non-null table snapshot arrives, and only the
     * init collector writes it.
     */
    private val _state = MutableStateFlow(TableWrapState())
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            onFocusSubject.tableState.collectLatest {
                // A null snapshot leaves the previous state as it was instead of resetting it.
                if (it == null) return@collectLatest

                // Only c_oAscTableWrap.Wrap maps to FLOW, and every other wrapping value, null
                // included, is treated as INLINE.
                val wrapStyle =
                    if (it.wrappingStyle == c_oAscTableWrap.Wrap) TableWrapStyle.FLOW else TableWrapStyle.INLINE
                // The relative-from and anchor enums share the same numeric values
                val isMoveWithText = it.positionV?.relativeFrom?.value == c_oAscVAnchor.Text.value
                // Only the left padding is read back, since setDistance writes the same value to
                // all four sides; missing paddings show as 0.0.
                val distance = it.tablePaddings?.left ?: 0.0
                // Falling back to an empty CTableAnchorPosition keeps internalPosition non-null
                // for setMoveWithText.
                val position = it.internalPosition ?: CTableAnchorPosition()
                val alignment = it.alignment ?: align.Left

                _state.value = TableWrapState(
                    wrapStyle = wrapStyle,
                    moveWithText = isMoveWithText,
                    distanceFromText = distance,
                    internalPosition = position,
                    alignment = alignment
                )
            }
        }
    }

    /**
     * The Int is matched against the align entries by value, and an unmatched value sends a null
     * alignment.
     */
    fun setAlign(value: Int) {
        val alignment = align.entries.firstOrNull { it.value == value }
        callJs(
            "tblApply",
            *arrayOf(CTableProp(alignment = alignment))
        )
    }

    fun setDistance(value: Double) {
        val padding = asc_CPaddings(value, value, value, value)
        callJs(
            "tblApply",
            *arrayOf(CTableProp(tablePaddings = padding))
        )
    }

    fun setMoveWithText(move: Boolean) {
        val anchor = (if (move) c_oAscVAnchor.Text else c_oAscVAnchor.Page).value
        val position = state.value.internalPosition
        // Moving with text sends calcY minus y, otherwise calcY itself; for example, calcY 150 and
        // y 40 send 110 with the Text anchor, or 150 with the Page anchor.
        val newPosition = if (move) position.calcY - position.y else position.calcY
        // The anchor number is looked up in c_oAscRelativeFromV by value, which gives null if no
        // entry matches.
        val positionV = CTablePositionV(
            c_oAscRelativeFromV.entries.firstOrNull { it.value == anchor },
            false,
            propvalue = newPosition
        )

        callJs(
            "tblApply",
            *arrayOf(CTableProp(positionV = positionV))
        )
    }

    fun setWrapStyle(selected: TableWrapStyle) {
        // TableWrapStyle and c_oAscTableWrap are paired through their numeric values, and no match
        // gives a null wrappingStyle.
        val wrap = c_oAscTableWrap.entries.firstOrNull { it.value == selected.value }
        callJs(
            "tblApply",
            *arrayOf(CTableProp(wrappingStyle = wrap))
        )
    }

}
