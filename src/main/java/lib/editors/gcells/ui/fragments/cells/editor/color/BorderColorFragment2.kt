/*
 * Lets the user pick a border color. The screen reads and writes the shared NullCellFlow border
 * state instead of sending an editor event, and it returns to the previous screen after each pick.
 */
package lib.editors.gcells.ui.fragments.cells.editor.color

import lib.editors.cells.data.CBorder
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gcells.state.NullCellFlow
import org.koin.android.ext.android.inject

class BorderColorFragment2 : ColorSettingsFragment(R.string.settings_border_color) {

    private val borderStyleSubject by inject<NullCellFlow>()

    companion object {
        val TAG: String = BorderColorFragment2::class.java.simpleName
        fun newInstance() = BorderColorFragment2()
    }

    override fun subscribe() {
        addNoFillElement()
        subscribe(borderStyleSubject, TAG) { cBorder -> updateView(cBorder.color) }
    }

    override fun colorClick(intColor: Int) {
        // Keeps the current border style when there is one; otherwise the new border uses the
        // "thin" style.
        when (val value = borderStyleSubject.current) {
            is CBorder -> CBorder(
                value.style,
                intColor.getArgbColor(false)
            )

            else -> CBorder(
                "thin",
                intColor.getArgbColor(false)
            )
        }.let(borderStyleSubject::emit)
        backStack()
    }

    override fun autoClick() {
        // The automatic color goes through the same path as a tapped color.
        colorAutomatic.let(::colorClick)
    }
}
