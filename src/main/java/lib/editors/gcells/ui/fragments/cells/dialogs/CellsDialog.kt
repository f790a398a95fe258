/*
 * Dialog that adds nothing to its base class beyond a newInstance factory.
 */
package lib.editors.gcells.ui.fragments.cells.dialogs

import lib.editors.gbase.ui.fragments.base.BaseEditorsDialog

class CellsDialog : BaseEditorsDialog() {
    companion object {
        fun newInstance() = CellsDialog()
    }
}
