/*
 * Lets the user pick a worksheet tab color. On subscribe it adds a no-fill entry and follows the
 * sheets subject to show the active sheet's tab color. Picking a color sends a set-worksheet event
 * that carries a Sheet holding only that color, and the automatic-color option does nothing here.
 */
package lib.editors.gcells.ui.fragments.cells.editor.color

import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellsSheetsSubject
import org.koin.android.ext.android.getKoinScope

class CellsTabColorFragment : ColorSettingsFragment(R.string.cells_setting_tab_color) {

    companion object {
        private val TAG = CellsTabColorFragment::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }

        fun newInstance() = CellsTabColorFragment()

    }

    override fun subscribe() {
        addNoFillElement()

        // Sheet subject
        subscribe(getKoinScope().get<CellsSheetsSubject>(), TAG) {
            sheets ->
            updateView(sheets)
        }
    }

    override fun colorClick(intColor: Int) {
        // 0xFFFFFF (white without alpha) is passed as the no-fill flag
        val sheet = Sheet(tabColor = getArgbColor(intColor, intColor == 0xFFFFFF))

        // The Sheet sent has only tabColor set, and it goes out through the event component under
        // the set-worksheet event type.
        getKoinScope().get<EventComponent>().sendObjectEvent(SEEvents.KTSEEventTypeSetWorksheet.value, sheet)
    }

    private fun updateView(sheets: Array<Sheet>) {
        // Only the first active sheet counts. If no sheet is active or it has no tab color, the
        // last item of the theme list is selected instead.
        val sheet = sheets.firstOrNull { it.isActive }
        val tabColor = sheet?.tabColor
        if (tabColor != null) {
            super.updateView(tabColor)
        }
        else
        {
            // When the adapter or its list is null, no selection is changed.
            themeAdapter?.listItem?.let {
                themeAdapter?.selectedItem = it.lastIndex
            }
        }
    }

    override fun autoClick() {
        // the method not supported in this fragment
    }
}
