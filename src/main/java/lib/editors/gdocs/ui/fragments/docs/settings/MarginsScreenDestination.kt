package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageMargins
import lib.editors.gdocs.ui.fragments.docs.margins.PageMarginsScreen

private class MarginsScreenDestination(
        private val fragment: DocsLayoutFragment,
        private val scope: FragmentScope
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        val items = PageMargins.getAll()
        // last is the margin set stored in preferences, which the custom margins screen writes on
        // save.
        val last = this@MarginsScreenDestination.fragment.preferences.pageMargins
        // remember keeps the preset matched at first composition, so later recompositions don't
        // recompute the highlight.
        val selected = remember { PageMargins.getByProps(this@MarginsScreenDestination.fragment.getCurrentMargins()) }

        // A preset applies and pops back. A custom entry opens CUSTOM_MARGINS, whose save pops
        // this list as well.
        PageMarginsScreen(
                items = items,
                selected = selected,
                last = last,
                enableOther = false,
                onMarginSelected = { props ->
                    this@MarginsScreenDestination.fragment.setMargins(props)
                    this@MarginsScreenDestination.scope.navController?.popBackStack()
                },
                onCustomCustomized = {
                    this@MarginsScreenDestination.scope.navController?.navigate("CUSTOM_MARGINS")
                },
                onBackClick = { this@MarginsScreenDestination.scope.navController?.popBackStack() }
        )
    }
}
