/*
 * Shows the custom margins editor, filled in with the fragment's current margins. Accepting
 * applies the margins to the document and saves them in preferences, then pops back past the
 * margins list.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.ui.fragments.docs.margins.CustomPageMarginsScreen

@Composable
internal fun DocsLayoutFragmentCustomMarginsDestination(
    fragment: DocsLayoutFragment,
    scope: FragmentScope
) {
    // Remembered, so recompositions keep the values read on entry rather than reading the fragment
    // again.
    val last = remember { fragment.getCurrentMargins() }

    CustomPageMarginsScreen(
            sectionProps = last,
            onBack = { scope.navController?.popBackStack() },
            onSetCustomMargins = { margins ->
                fragment.setMargins(margins)
                fragment.preferences.pageMargins = margins

                // Pops the margins list as well, returning to the screen before it
                scope.navController?.popBackStack("MARGINS", true)
            }
    )
}
