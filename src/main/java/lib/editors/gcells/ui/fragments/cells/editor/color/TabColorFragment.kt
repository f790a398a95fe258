/*
 * Lets the user pick the tab color of the active worksheet. The selection follows the sheet list
 * in BlankCellFlow, and each tapped color is sent as a set-worksheet event through
 * CellActionsComponent.
 */
package lib.editors.gcells.ui.fragments.cells.editor.color

import app.cells.resources.StringIds
import lib.editors.base.data.Color
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.gbase.mvp.models.ColorEntity
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.BlankCellFlow
import org.koin.android.ext.android.get

class TabColorFragment : ColorSettingsFragment(StringIds.cells_setting_tab_color) {

    companion object {
        val TAG: String = TabColorFragment::class.java.simpleName
        fun newInstance(): TabColorFragment {
            return TabColorFragment()
        }
    }

    override fun subscribe() {
        addNoFillElement()
        subscribe(get<BlankCellFlow>(), TAG, ::updateView)
    }

    override fun colorClick(intColor: Int) {
        get<CellActionsComponent>().sendObjectEvent(
            SEEvents.KTSEEventTypeSetWorksheet.value,
            Sheet(
                tabColor = intColor.getArgbColor(intColor == 16777215),
            )
        )
    }

    override fun autoClick() {
    }

    /**
     * Highlights the tab color of the first sheet marked as active.
     */
    private fun updateView(sheets: Array<Sheet>) {
        when (val color = sheets.find { it.isActive }?.tabColor) {
            is Color -> super.updateView(color)
            // No active sheet color: select an item of the theme palette instead
            else -> when (val items = themeAdapter?.listItem) {
                // If the theme adapter has no list, the view is left as it is; otherwise the first
                // theme item is selected.
                null -> {}
                else -> themeAdapter?.setSelectedItem(items.first())
            }
        }
    }
}
