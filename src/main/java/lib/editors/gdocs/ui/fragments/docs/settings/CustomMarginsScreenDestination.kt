package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.ui.fragments.docs.margins.CustomPageMarginsScreen

private class CustomMarginsScreenDestination(
        private val fragment: DocsLayoutFragment,
        private val scope: FragmentScope
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // remember keeps the margins read at first composition as the starting values, and
        // recompositions don't reread them.
        val last = remember { this@CustomMarginsScreenDestination.fragment.getCurrentMargins() }

        // Saving applies the margins to the document and stores them in preferences, where the
        // margins list later reads them as last.
        CustomPageMarginsScreen(
                props = last,
                onBackClick = { this@CustomMarginsScreenDestination.scope.navController?.popBackStack() },
                onChange = { margins ->
                    this@CustomMarginsScreenDestination.fragment.setMargins(margins)
                    this@CustomMarginsScreenDestination.fragment.preferences.pageMargins = margins

                    // Pops the margins list as well, returning to the screen before it
                    this@CustomMarginsScreenDestination.scope.navController?.popBackStack("MARGINS", true)
                }
        )
    }
}
