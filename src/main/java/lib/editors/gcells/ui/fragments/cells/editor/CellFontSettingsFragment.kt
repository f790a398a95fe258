/*
 * Adapts the shared font settings screen to spreadsheet cells: the shown font size and name come
 * from the injected CellStateSubject, and the user's choices go back to the editor through callJs
 * calls. The companion factories differ only by which boolean flag they put in the arguments.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import app.util.withArguments as withArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.mvp.models.Font
import lib.editors.gbase.ui.fragments.common.fragments.property.text.FontSettingsFragment
import lib.editors.gcells.state.CellStateSubject
import org.koin.android.ext.android.inject

class CellFontSettingsFragment : FontSettingsFragment() {

  companion object {

    val TAG: String = CellFontSettingsFragment::class.java.simpleName

    fun newInstance(): CellFontSettingsFragment = CellFontSettingsFragment()

    /**
     * Identical to newInstance except that KEY_ONLY_FONT is set to true in the arguments and the
     * return type is the base class.
     */
    fun newInstanceOnlyFont(): FontSettingsFragment =
      CellFontSettingsFragment().withArgs(KEY_ONLY_FONT to true)

    fun newInstanceOnlyFontSize(): FontSettingsFragment =
      CellFontSettingsFragment().withArgs(KEY_ONLY_FONT_SIZE to true)
  }

  private val cellInfoSubject: CellStateSubject by inject()

  // Maps the selected cell's font to the editor state; missing values fall back to 0.0 and ""
  override val fontState: Flow<FontSettingsFragment.FontState> = cellInfoSubject.subject.map { info ->
    FontSettingsFragment.FontState(info?.font?.size ?: 0.0, info?.font?.name ?: "")
  }

  override fun setFont(font: Font) {
    callJs("asc_setCellFontName", font.name)
  }

  /**
   * A null size is passed on to the call unchanged.
   */
  override fun setFontSize(size: Double?) {
    callJs("asc_setCellFontSize", size)
  }
}
