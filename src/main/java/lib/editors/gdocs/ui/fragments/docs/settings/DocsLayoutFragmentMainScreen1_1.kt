/*
 * Back callback that forwards each call to the owning DocsLayoutFragment's onBackPressed.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

internal class DocsLayoutFragmentMainScreen1_1(
    private val receiver: DocsLayoutFragment
) : Function0<Unit> {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
