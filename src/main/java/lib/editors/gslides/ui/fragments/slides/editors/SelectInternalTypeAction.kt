/*
 * Callback that sets the view model's link type to a new internal type, then pops the fragment
 * scope's back stack to leave the current screen.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.mvvm.LinkSettingsViewModel

internal class SelectInternalTypeAction(
    private val viewModel: LinkSettingsViewModel,
    private val fragmentScope: FragmentScope
) : () -> Unit {

    override fun invoke() {
        viewModel.setType(LinkType.Internal())
        fragmentScope.popBackStack()
    }
}
