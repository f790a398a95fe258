package lib.editors.gbase.rx

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import lib.editors.gbase.models.enums.c_oAscTypeSelectElement
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CParagraphProperty
import lib.editors.gbase.models.types.asc_CSelectedObject
import lib.editors.gbase.models.types.asc_CShapeProperty

/**
 * The selected objects the core reports on focus; the table, shape and paragraph parts are also
 * kept as states (null when the selection has none).
 */
class OnFocusSubject : BaseFlowSubject<List<asc_CSelectedObject>>() {

    private val _tableState = MutableStateFlow<CTableProp?>(null)
    val tableState: StateFlow<CTableProp?> = _tableState.asStateFlow()

    private val _shapeState = MutableStateFlow<asc_CShapeProperty?>(null)
    val shapeState: StateFlow<asc_CShapeProperty?> = _shapeState.asStateFlow()

    private val _paragraphState = MutableStateFlow<asc_CParagraphProperty?>(null)
    val paragraphState: StateFlow<asc_CParagraphProperty?> = _paragraphState.asStateFlow()

    override fun emit(value: List<asc_CSelectedObject>?) {
        _tableState.value = value?.firstNotNullOfOrNull { it.table }
        _shapeState.value = value?.firstNotNullOfOrNull { it.shape }
        _paragraphState.value = value?.firstNotNullOfOrNull { it.paragraph }
        super.emit(value)
    }

    private fun has(type: c_oAscTypeSelectElement) = current?.any { it.type == type } == true

    fun isTable() = has(c_oAscTypeSelectElement.Table)

    fun isImage() = has(c_oAscTypeSelectElement.Image)

    /**
     * Cells are selected rather than a cursor standing in the table.
     */
    fun isTableSelected() = tableState.value?.cellSelect == true
}
