/*
 * Renders one ActionItem with the line-numbers title; clicking it pops the navigation back stack
 * of the shared FragmentScope.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composer
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.R
import app.ui.ActionItem

internal class DocsLayoutFragmentComposeContent1_6_1(
    private val scope: FragmentScope
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the changed flags report no new input and the composer allows
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ActionItem(null, R.string.docs_line_numbers_title, false, null, 0f, null, {
            // navController may be null, and then the click does nothing.
            scope.navController?.popBackStack()
        }, composer, 0, 61)
    }
}
