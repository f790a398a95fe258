/*
 * Lets the user pick the text color of the current cells. The selection follows the font color in
 * CellStateSubject, and the automatic-color container is made visible. Each tap sends a
 * set-cell-info event that carries only a font color through CellActionsComponent.
 */
package lib.editors.gcells.ui.fragments.cells.editor.color

import android.os.Bundle
import android.view.View
import app.cells.resources.StringIds
import lib.editors.base.data.Color
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Font
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.mvp.models.ColorInt
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import org.koin.android.ext.android.get

class TextColorFragment : ColorSettingsFragment(StringIds.cells_settings_text_color) {

    companion object {
        val TAG: String = TextColorFragment::class.java.simpleName

        fun newInstance(): TextColorFragment {
            return TextColorFragment()
        }
    }

    override fun subscribe() {
        // When the cell info has no font, updateView receives null.
        subscribe(get<CellStateSubject>(), TAG) { cellInfo ->
            updateView(cellInfo.font?.color)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base class has set up the view.
        setAutoContainerVisible()
    }

    override fun autoClick() {
        // The automatic color is sent just like an ordinary color tap.
        colorAutomatic.let(::colorClick)
    }

    override fun getList(colors: Array<Color>?): ArrayList<ColorInt> =
        super.getList(colors).apply { remove(ColorInt(16777215)) }

    override fun colorClick(intColor: Int) {
        val component: BaseEventComponent = get<CellActionsComponent>()
        component.sendObjectEvent(
            SEEvents.KTSEEventTypeSetCellInfo.value,
            CellInfo().apply {
                // Both the Font and the CellInfo are fresh objects that carry only the chosen
                // color.
                font = Font().apply {
                    color = intColor.getArgbColor(false)
                }
            }
        )
    }
}
