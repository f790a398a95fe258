/*
 * Shows the clear-cells property panel, titled with the cells_context_menu_clear string. Its
 * content is drawn by the ClearCellsComposeFragment Compose screen, which is fed a
 * CellsClearViewModel resolved through Koin.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.viewbinding.ViewBinding

import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gcells.R
import lib.editors.gcells.ui.fragments.cells.compose.editor.ClearCellsComposeFragment
import lib.editors.gcells.viewmodels.CellsClearViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CellsClearFragment :
    BasePropertyFragment<ViewBinding>(fragmentTitle = R.string.cells_context_menu_clear) {

    companion object {
        val TAG = "CellsClearFragment"

        fun newInstance(): CellsClearFragment {
            return CellsClearFragment()
        }
    }

    override fun initViews() {
        // Koin's getViewModel ties the CellsClearViewModel to this fragment's lifecycle before
        // handing it to the Compose content.
        initComposeView { ClearCellsComposeFragment(getViewModel<CellsClearViewModel>()) }
    }
}
