/*
 * Callback that sends the remove-link event to the view model and then closes the link settings
 * fragment, with no field check.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import lib.editors.gslides.mvvm.LinkEvent
import lib.editors.gslides.mvvm.LinkSettingsViewModel

internal class RemoveLinkAction(
    private val viewModel: LinkSettingsViewModel,
    private val fragment: SlidesLinkSettingsFragment
) : () -> Unit {

    override fun invoke() {
        viewModel.obtainEvent(LinkEvent.RemoveLink)
        fragment.dismiss()
    }
}
