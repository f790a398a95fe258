/*
 * Applies a fill to the selected table cells through tblApply. It also mirrors the focused table's
 * current cell background back into the palette. A click builds a CBackground: either Nil shading,
 * or Clear shading that carries the picked colour. The collected table state then keeps the
 * selection in step with whatever the editor reports next.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.color

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.Color
import lib.editors.gbase.models.enums.c_oAscShd
import lib.editors.gbase.models.types.CBackground
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.ui.adapters.ColorSettingsAdapter
import org.koin.android.ext.android.inject

/**
 * Background of the selected table cells; the no-fill row clears it.
 */
class TableFillColorFragment : ColorSettingsFragment() {

    private val onFocusSubject by inject<OnFocusSubject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A title of 0 counts as absent, so the title given to the base constructor stays in
        // place.
        arguments?.getInt(KEY_TITLE)?.takeIf { it != 0 }?.let(::setFragmentTitle)
    }

    override fun autoClick() {}

    override fun colorClick(intColor: Int) {
        // NO_FILL clears the background only on the first palette tab. The same value picked on
        // any other tab is sent as an ordinary colour with Clear shading.
        val background = if (intColor == ColorSettingsAdapter.NO_FILL &&
            themeAdapter?.selectedItem == 0) {
            CBackground(propvalue = c_oAscShd.Nil)
        } else {
            CBackground(getAscCColorFromInt(intColor), c_oAscShd.Clear)
        }
        callJs("tblApply", CTableProp(cellsBackground = background))
    }

    override fun subscribe() {
        addNoFillElement()
        launchOnStart {
            onFocusSubject.tableState.collect { table ->
                val background = table?.cellsBackground
                // A missing background or Nil shading passes null to updateView. Otherwise the
                // cell colour's r, g, b and a are narrowed to bytes to build the Color shown as
                // selected.
                updateView(
                    if (background == null || background.propvalue == c_oAscShd.Nil) null
                    else background.color.let { Color(1, 0, -1, it.auto, it.r.toByte(), it.g.toByte(), it.b.toByte(), it.a.toByte(), null) }
                )
            }
        }
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SHEET_SCOPE = "KEY_SHEET_SCOPE"

        fun newInstance(@StringRes title: Int, isSheetScope: Boolean): TableFillColorFragment =
            TableFillColorFragment().apply { arguments = bundleOf(KEY_TITLE to title, KEY_SHEET_SCOPE to isSheetScope) }
    }
}
