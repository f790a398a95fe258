/*
 * Shows the shared border as UI state and passes style picks on to the editor's event component.
 * state maps each border to an ARGB int color, which is 0 when the border or its color is null,
 * and to a localized size label. It starts as an empty CellsBorderStyleState. setStyle does not
 * emit into the border flow itself; it only passes the chosen item's id to setTableBorders.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localization.CellBorderStyle
import app.files.ResourcesProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.data.Color
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gcells.state.NullCellFlow
import app.cells.resources.StringIds

class CellBorderViewModel(
  val resourcesProvider: ResourcesProvider,
  val borderStyleSubject: NullCellFlow,
  private val eventComponent: BaseEventComponent,
) : ViewModel() {

  val state: StateFlow<CellsBorderStyleState> = borderStyleSubject.subject.map {
    CellsBorderStyleState(it?.color?.let { color -> Color.argbToInt(color) } ?: 0, getSize(it?.style))
  }
    .stateIn(viewModelScope, SharingStarted.Eagerly, CellsBorderStyleState())

  val borderStyleList: Array<CellBorderStyle> get() = CellBorderStyle.sBorderStyleList

  /**
   * Only "medium", "thin" and "thick" get a label; null or any other string gives an empty string,
   * never null.
   */
  fun getSize(s: String?): String {
    return when(s) {
      "medium" -> resourcesProvider.getString(StringIds.cells_border_size_medium)
      "thin" -> resourcesProvider.getString(StringIds.cells_border_size_thin)
      "thick" -> resourcesProvider.getString(StringIds.cells_border_size_thick)
      else -> null
    } ?: ""
  }


  fun setStyle(borderStyleItem: CellBorderStyle) {
    eventComponent.setTableBorders(borderStyleItem.id)
  }
}
