/*
 * Back callback that only pops the fragment scope's back stack and leaves the view model
 * unchanged.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import lib.editors.gbase.ui.fragments.base.FragmentScope

internal class SlideScreenBackAction(private val fragmentScope: FragmentScope) : () -> Unit {

    override fun invoke() {
        fragmentScope.popBackStack()
    }
}
