/*
 * Lists the preset page margins, selects the one matching the document's current margins, and
 * passes in the last saved custom margins. A preset applies and goes back, while the custom entry
 * opens the custom editor route.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageMargins
import lib.editors.gdocs.ui.fragments.docs.margins.PageMarginsScreen

@Composable
internal fun DocsLayoutFragmentMarginsDestination(
    fragment: DocsLayoutFragment,
    scope: FragmentScope
) {
    val items = PageMargins.all
    val last = fragment.preferences.pageMargins
    // Computed once on entry, unlike the saved custom margins above, which are read again on every
    // recomposition.
    val selected = remember { PageMargins.getByProps(fragment.getCurrentMargins()) }

    PageMarginsScreen(
            pageMarginsList = items,
            currentPageMargins = selected,
            customPageMargins = last,
            onClick = { props ->
                fragment.setMargins(props)
                scope.navController?.popBackStack()
            },
            onSetCustomClick = {
                scope.navController?.navigate("CUSTOM_MARGINS")
            },
            onBack = { scope.navController?.popBackStack() }
    )
}
