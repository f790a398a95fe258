/*
 * Zero-argument callback that inserts the link, then closes the link settings fragment.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import lib.editors.gslides.mvvm.LinkEvent
import lib.editors.gslides.mvvm.LinkSettingsViewModel

internal class ConfirmLinkAction(
    private val viewModel: LinkSettingsViewModel,
    private val fragment: SlidesLinkSettingsFragment
) : () -> Unit {

    override fun invoke() {
        // When the check fails nothing happens, so the dialog stays open.
        if (viewModel.checkFields()) {
            viewModel.obtainEvent(LinkEvent.InsertLink)
            fragment.dismiss()
        }
    }
}
