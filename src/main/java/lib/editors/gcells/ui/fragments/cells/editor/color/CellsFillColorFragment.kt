/*
 * Shows the fill-color palette for spreadsheet cells. On subscribe it adds a no-fill entry and
 * marks the fill color of the cell reported by the shared CellInfoSubject. A tap sends a
 * set-cell-info event that carries only that fill.
 */
package lib.editors.gcells.ui.fragments.cells.editor.color

import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import org.koin.android.ext.android.getKoinScope

class CellsFillColorFragment : ColorSettingsFragment(R.string.cells_settings_fill_color) {

    override fun subscribe() {
        addNoFillElement()
        subscribe(getKoinScope().get<CellInfoSubject>(), TAG) {
            updateView(it.fill)
        }
    }

    override fun colorClick(intColor: Int) {
        // The new CellInfo has only fill set, so the event carries nothing but the chosen color.
        getKoinScope().get<EventComponent>().sendObjectEvent(SEEvents.KTSEEventTypeSetCellInfo.value, CellInfo().apply {
            fill = getArgbColor(intColor, false)
        })
    }

    /**
     * Left empty: choosing auto does not change the fill.
     */
    override fun autoClick() {
        /* do nothing */
    }

    companion object {
        val TAG: String = CellsFillColorFragment::class.java.simpleName
        fun newInstance(): CellsFillColorFragment = CellsFillColorFragment()
    }
}
