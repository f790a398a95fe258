package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.models.types.CTableLook
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.rx.OnFocusSubject

/** Table style options (look, repeated header rows) of the focused table, applied through "tblApply". */
class TableStyleOptionViewModel(onFocusSubject: OnFocusSubject) : ViewModel() {

    val state: StateFlow<CTableProp?> = onFocusSubject.tableState

    fun setStyleOption(look: CTableLook) {
        callJs("tblApply", CTableProp(look = look))
    }

    fun setRepeatAsHeaderRow(repeat: Boolean) {
        callJs("tblApply", CTableProp(rowsInHeader = repeat))
    }
}
