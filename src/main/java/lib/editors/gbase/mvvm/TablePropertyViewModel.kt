/*
 * Sends table structure commands to the editor script: deleting the table, and insert or delete
 * operations named through getJsCallName.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import lib.editors.base.cvalue.callJs
import org.koin.core.component.KoinComponent

class TablePropertyViewModel: ViewModel(), KoinComponent {
    fun deleteTable(){
        callJs("remTable")
    }

    fun setTableProperty(insertDeleteTable: InsertDeleteTable) {
        callJs(InsertDeleteTable.getJsCallName(insertDeleteTable))
    }
}
