/*
 * Lets the user pick a cell fill color. The selection follows the fill value of the
 * CellStateSubject state, and each tap sends a set-cell-info event through CellActionsComponent.
 */
package lib.editors.gcells.ui.fragments.cells.editor.color

import app.cells.resources.StringIds
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import org.koin.android.ext.android.get

class FillColorFragment : ColorSettingsFragment(StringIds.cells_settings_fill_color) {

    companion object {
        val TAG: String = FillColorFragment::class.java.simpleName

        fun newInstance(): FillColorFragment {
            return FillColorFragment()
        }
    }

    override fun subscribe() {
        // The no-fill element is added before the subscription starts delivering cell state.
        addNoFillElement()
        subscribe(get<CellStateSubject>(), TAG) { cellInfo ->
            updateView(cellInfo.fill)
        }
    }

    override fun colorClick(intColor: Int) {
        val component: BaseEventComponent = get<CellActionsComponent>()
        // Apart from fill, the sent CellInfo is a fresh, empty object, and the screen stays open
        // after the tap.
        component.sendObjectEvent(
            SEEvents.KTSEEventTypeSetCellInfo.value,
            CellInfo().apply {
                fill = intColor.getArgbColor(false)
            }
        )
    }

    override fun autoClick() {
    }
}
