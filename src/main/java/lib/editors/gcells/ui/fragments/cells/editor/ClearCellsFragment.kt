/*
 * Shows the clear-cells property screen without a view binding, so only the title is passed to the
 * base class. The content is drawn through initComposeView, and ClearCellsComposeFragment receives
 * a ClearFormatViewModel obtained from Koin's getViewModel.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.viewbinding.ViewBinding
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gcells.ui.fragments.cells.compose.editor.ClearCellsComposeFragment
import lib.editors.gcells.viewmodels.ClearFormatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.cells.resources.StringIds

class ClearCellsFragment : BasePropertyFragment<ViewBinding>(
  fragmentTitle = StringIds.cells_context_menu_clear,
) {

  companion object {

    val TAG = ClearCellsFragment::class.java.simpleName

    fun newInstance(): ClearCellsFragment = ClearCellsFragment()
  }

  override fun initViews() {
    initComposeView {
      ClearCellsComposeFragment(getViewModel<ClearFormatViewModel>())
    }
  }
}
