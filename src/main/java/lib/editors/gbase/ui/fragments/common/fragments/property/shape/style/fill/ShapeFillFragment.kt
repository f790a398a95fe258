/*
 * Hosts the fill tabs in a pager fragment placed into the content container, and defines the
 * solid-colour tab itself. The solid tab writes a Fill through eventComponent.setShapeProperty. It
 * reads the selected shape's fill from ShapeSubject to mark the current colour, and only a solid
 * fill marks a swatch.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill

import lib.editors.base.data.Fill
import lib.editors.base.data.FillSolid
import lib.editors.base.data.FillType
import lib.editors.gbase.R
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.ui.adapters.ColorSettingsAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyPagerFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import app.util.FragmentTransactions
import org.koin.android.ext.android.inject

/**
 * Fill of the selected shape, one tab per kind: solid colour (or none), gradient, picture, texture.
 */
class ShapeFillFragment : BasePropertyFragment<Nothing>(fragmentTitle = R.string.settings_shape_fill) {

    class FillPagerFragment : BasePropertyPagerFragment() {
        /**
         * Tabs appear in the order of this list.
         */
        override val fragments: List<BasePropertyFragment<*>> = listOf(
            SolidFillFragment(),
            GradientShapeFragment.newInstance(),
            ImageSourceShapeFragment.newInstance(),
            TextureShapeFragment.newInstance()
        )
    }

    /** Solid colour fill; the no-fill row removes the fill. */
    class SolidFillFragment : ColorSettingsFragment(R.string.settings_color) {

        private val shapeSubject: ShapeSubject by inject()

        override fun autoClick() {}

        override fun colorClick(intColor: Int) {
            // This follows the same rule as the table fill screen: NO_FILL removes the fill only
            // on the first palette tab, and elsewhere it is sent as a solid colour.
            val noFill = intColor == ColorSettingsAdapter.NO_FILL && themeAdapter?.selectedItem == 0
            eventComponent.setShapeProperty {
                fill = if (noFill) Fill().apply { type = FillType.NO_FILL.type }
                else Fill().apply {
                    type = FillType.SOLID.type
                    fillSolid = FillSolid(getArgbColor(intColor, false))
                }
            }
        }

        override fun subscribe() {
            addNoFillElement()
            subscribe(shapeSubject, TAG) { shape ->
                val fill = shape.fill
                // Gradient, picture, texture and no fill all pass null here, so a shape filled
                // some other way shows no swatch on this tab.
                updateView(if (fill?.type == FillType.SOLID.type) fill.fillSolid?.color else null)
            }
        }

        companion object {
            val TAG: String = SolidFillFragment::class.java.simpleName
        }
    }

    override fun initViews() {
        getContentContainer()?.let {
            // The pager is added as a child fragment, so it lives and dies with this screen. If
            // there is no content container, nothing is added.
            FragmentTransactions.performTransaction(childFragmentManager, FillPagerFragment(), it.id)
        }
    }

    companion object {
        val TAG: String = ShapeFillFragment::class.java.simpleName
        fun newInstance(): ShapeFillFragment = ShapeFillFragment()
    }
}
