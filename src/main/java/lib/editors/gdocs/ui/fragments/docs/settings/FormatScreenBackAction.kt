/*
 * Zero-argument action that forwards each invocation to the settings fragment's onBackPressed.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

private class FormatScreenBackAction(
    private val fragment: DocsDocumentSettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
