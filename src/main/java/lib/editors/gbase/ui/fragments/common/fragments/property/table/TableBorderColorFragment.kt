/*
 * Color picker for table borders that shows the starting color from its arguments and, on a pick,
 * recolors the focused cell's borders at a given width. The pick becomes an asc_CColor and is
 * merged with the current table state's cell borders into a CTableProp. That CTableProp is sent to
 * the JavaScript side as tblApply, and the color is then reported back as a fragment result.
 * Nothing happens when the table state or its cell borders are null.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.core.os.bundleOf
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.models.types.CBorders
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CColor
import lib.editors.gbase.mvp.models.BorderSize
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import org.koin.android.ext.android.inject
import app.util.withArguments

class TableBorderColorFragment : ColorSettingsFragment() {

    private val onFocusSubject by inject<OnFocusSubject>()

    /**
     * Left empty, so an autoClick call from the base class takes no action here.
     */
    override fun autoClick() {}

    override fun subscribe() {
        // The 0 fallback covers only null arguments, because Bundle.getInt already returns 0 for a
        // missing key.
        val initColor = arguments?.getInt(KEY_INIT_COLOR) ?: 0
        updateView(getArgbColor(initColor, false))
    }

    override fun colorClick(intColor: Int) {
        val ascCColor = getAscCColorFromInt(intColor)
        val tableState = onFocusSubject.tableState.value
        // The half-point width fallback is likewise used only when arguments is null, because
        // Bundle.getDouble returns 0.0 for a missing key.
        val cTableProp = getNewColorCBorders(
            tableState?.cellBorders,
            ascCColor,
            arguments?.getDouble(KEY_BORDER_SIZE_MM) ?: with(BorderSize) { BorderSize.PT_0_5.toMm() },
        )
        // The result is set only after tblApply is sent, so a listener never sees a color that was
        // not applied.
        if (cTableProp != null) {
            callJs("tblApply", cTableProp)
            setFragmentResult(
                bundleOf(
                    KEY_BORDER_COLOR to intColor
                )
            )
        }
    }

    // Applies the new color and size to every existing border of the cell
    private fun getNewColorCBorders(
        cellBorders: CBorders?,
        ascCColor: asc_CColor,
        borderSize: Double,
    ): CTableProp? {
        cellBorders?.let {
            return CTableProp(
                cellBorders = cellBorders.copy(
                    left = it.left?.copy(color = ascCColor, borderSize),
                    right = it.right?.copy(color = ascCColor, borderSize),
                    top = it.top?.copy(color = ascCColor, borderSize),
                    bottom = it.bottom?.copy(color = ascCColor, borderSize),
                    insideH = it.insideH?.copy(color = ascCColor, borderSize),
                    insideV = it.insideV?.copy(color = ascCColor, borderSize),
                ),
            )
        }
        return null
    }

    companion object {
        private const val KEY_INIT_COLOR = "KEY_INIT_COLOR"
        const val KEY_BORDER_COLOR = "KEY_BORDER_COLOR"
        private const val KEY_BORDER_SIZE_MM = "KEY_BORDER_SIZE_MM"

        /**
         * The cast holds because withArguments returns the fragment it is called on.
         */
        fun newInstance(
            initColor: Int,
            size: Double,
        ) = TableBorderColorFragment().withArguments(
            KEY_INIT_COLOR to initColor,
            KEY_BORDER_SIZE_MM to size,
        )
    }
}
