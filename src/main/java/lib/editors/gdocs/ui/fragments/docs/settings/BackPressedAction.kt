/*
 * Wraps the settings fragment's onBackPressed call as a no-argument function object.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

private fun BackPressedAction(fragment: DocsDocumentSettingsFragment) = object : () -> Unit {
    override fun invoke()  {
        fragment.onBackPressed()
    }
}
