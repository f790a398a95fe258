/*
 * Turns the shared nullable border flow into a selected border size, and writes new styles back
 * into that flow. selectedStyle maps each border's style string to the matching BorderSize entry
 * and starts at THIN. setStyle emits a new CBorder that keeps the current color, or uses a fixed
 * default color when no border is set.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localization.CellBorderStyle
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.data.Color
import lib.editors.cells.data.CBorder
import lib.editors.gcells.state.NullCellFlow

class BorderStyleViewModel(
  private val borderStyleSubject: NullCellFlow,
) : ViewModel() {

  // Borders whose style matches no known size are skipped
  val selectedStyle: StateFlow<CellBorderStyle.BorderSize> = borderStyleSubject.subject.mapNotNull {
    CellBorderStyle.BorderSize.entries
      .firstOrNull { sz -> sz.type == it?.style }
  }
    .stateIn(viewModelScope, SharingStarted.Eagerly, CellBorderStyle.BorderSize.THIN)


  /**
   * Builds the color used only when no border exists yet; each call returns a new Color.
   */
  private fun getDefaultArgbColor(): Color{
    return Color(1, 0, -1, false, 0, 0, 0, (255).toByte(), null)
  }

  /**
   * The style string is emitted without checking; selectedStyle ignores it if no size matches.
   */
  fun setStyle(style: String) {
    val current = borderStyleSubject.current
    if (current != null) {
      borderStyleSubject.emit(CBorder(style, current.color))
    } else {
      borderStyleSubject.emit(CBorder(style, getDefaultArgbColor()))
    }
  }
}
