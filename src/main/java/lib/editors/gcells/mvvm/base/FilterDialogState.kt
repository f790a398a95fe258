/*
 * Carries the AutoFilterOptions that the filter dialog opens with, as a UI event.
 */
package lib.editors.gcells.mvvm.base

import app.files.UiEvent
import lib.editors.cells.data.AutoFilterOptions

data class CellsFilterDialogState(val value: AutoFilterOptions) : UiEvent {

    override fun toString() = "FilterDialog(value=$value)"
}
