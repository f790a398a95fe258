/*
 * Wraps the fragment's back handling as a plain no-argument function value.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

private class ColumnScreenOnBackPressed(
        private val fragment: DocsLayoutFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onBackPressed()
    }
}
