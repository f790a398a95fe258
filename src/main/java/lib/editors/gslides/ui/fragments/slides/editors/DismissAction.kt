/*
 * Zero-argument callback that closes the link settings fragment without sending any event.
 */
package lib.editors.gslides.ui.fragments.slides.editors

internal class DismissAction(private val fragment: SlidesLinkSettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismiss()
    }
}
