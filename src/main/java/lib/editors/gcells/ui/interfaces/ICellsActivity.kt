/*
 * Declares the cells editor's activity contract, adding sheet-list updates to the base editor
 * contract.
 */
package lib.editors.gcells.ui.interfaces

import lib.editors.gbase.ui.interfaces.IEditorsActivity

interface ICellsActivity : IEditorsActivity {
    override val isForm: Boolean get() {
        return super.isForm
    }

    /**
     * Update sheet list
     */
    fun updateSheetList(index: Int)
}
