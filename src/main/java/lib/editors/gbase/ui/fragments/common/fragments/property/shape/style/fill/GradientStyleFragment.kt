/*
 * Lists the two gradient modes as arrow rows, each wired by the same helper. Adding a mode
 * therefore takes one more bind call with its own view from the binding. The result carries the
 * mode's value, not its title or position.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill

import androidx.core.os.bundleOf
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ShapeGradientStyleFragmentBinding
import lib.editors.gbase.ui.binders.editor.ArrowItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.views.common.gradient.GradientMode

/**
 * Picks linear or radial and hands the choice back to GradientShapeFragment (STYLE_KEY). The
 * current mode (argument "MODE_KEY") shows no arrow.
 */
class GradientStyleFragment : BasePropertyFragment<ShapeGradientStyleFragmentBinding>(
    R.layout.shape_gradient_style_fragment,
    R.string.settings_style,
    ShapeGradientStyleFragmentBinding::bind
) {

    override fun initViews() {
        // getInt gives 0 for a missing key when arguments exist, and the safe call gives null only
        // when there are no arguments at all. Whatever parse makes of that decides which row loses
        // its arrow.
        val current = GradientMode.parse(arguments?.getInt(MODE_KEY))
        childBinding?.apply {
            bind(ArrowItemBinder(gradientStyleLinear.root), GradientMode.Linear, current)
            bind(ArrowItemBinder(gradientStyleRadial.root), GradientMode.Radial, current)
        }
    }

    private fun bind(binder: ArrowItemBinder, mode: GradientMode, current: GradientMode) {
        binder.setTitle(getString(mode.title))
            .setOnClickListener {
                setFragmentResult(bundleOf(GradientShapeFragment.STYLE_KEY to mode.value))
                // The result is set before the pop, while this fragment is still attached to its
                // fragment manager.
                backStack()
            }
            .isArrowVisible(mode != current)
    }

    companion object {
        private const val MODE_KEY = "MODE_KEY"

        fun newInstance(): GradientStyleFragment = GradientStyleFragment()
    }
}
