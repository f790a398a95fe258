/*
 * Callback bound to one LinkSlide: it passes that slide to the view model's setSlide, then pops
 * the fragment scope's back stack to leave the current screen.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.mvvm.LinkSettingsViewModel
import lib.editors.gslides.mvvm.LinkSlide

internal class SelectSlideAction(
    private val viewModel: LinkSettingsViewModel,
    private val slide: LinkSlide,
    private val fragmentScope: FragmentScope
) : () -> Unit {

    override fun invoke() {
        viewModel.setSlide(slide)
        fragmentScope.popBackStack()
    }
}
