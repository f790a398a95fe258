package lib.editors.gbase.ui.fragments.common.fragments.property.color

import androidx.core.os.bundleOf
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill.GradientShapeFragment

/**
 * Picks the colour of a gradient stop and hands it back to GradientShapeFragment as a fragment
 * result (ARGB under GradientShapeFragment.COLOR_KEY), then closes.
 */
class GradientColorFragment : ColorSettingsFragment() {

    override fun autoClick() {}

    override fun subscribe() {}

    override fun colorClick(intColor: Int) {
        setFragmentResult(bundleOf(GradientShapeFragment.COLOR_KEY to (intColor or OPAQUE)))
        backStack()
    }

    companion object {
        private const val OPAQUE = -0x1000000

        fun newInstance(): GradientColorFragment = GradientColorFragment()
    }
}
