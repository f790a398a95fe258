/*
 * Shows the text-color palette for spreadsheet cells, with an auto option and without white. It
 * marks the font color of the cell reported by CellInfoSubject. A palette tap or the auto choice
 * sends a set-cell-info event whose CellInfo holds a Font with only the color set.
 */
package lib.editors.gcells.ui.fragments.cells.editor.color

import android.os.Bundle
import android.view.View
import lib.editors.base.data.Color
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Font
import lib.editors.gbase.mvp.models.ColorInt
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import org.koin.android.ext.android.getKoinScope

class CellsTextColorFragment : ColorSettingsFragment(R.string.cells_settings_text_color) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auto option appears here, unlike on the fill palette.
        setAutoContainerVisible()
    }

    // White is dropped from the text color palette
    override fun getList(colors: Array<Color>): ArrayList<ColorInt> = super.getList(colors).apply {
        // The list removes only an element equal to this ColorInt, and it is left unchanged if no
        // entry matches.
        remove(ColorInt(0xFFFFFF))
    }

    override fun subscribe() {
        subscribe(getKoinScope().get<CellInfoSubject>(), TAG) {
            // If the cell info has no font, updateView receives null.
            updateView(it.font?.color)
        }
    }

    override fun colorClick(intColor: Int) {
        getKoinScope().get<EventComponent>().sendObjectEvent(SEEvents.KTSEEventTypeSetCellInfo.value, CellInfo().apply {
            font = Font().apply {
                // No other font field is set, so the event carries just the color.
                color = getArgbColor(intColor, false)
            }
        })
    }

    override fun autoClick() {
        // Auto goes through the same event path as a palette tap, sending colorAutomatic.
        colorClick(colorAutomatic)
    }

    companion object {
        val TAG: String = CellsTextColorFragment::class.java.simpleName
        fun newInstance() = CellsTextColorFragment()
    }
}
