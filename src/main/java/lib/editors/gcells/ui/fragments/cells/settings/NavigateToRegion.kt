/*
 * When invoked, navigates to the "Region" route, or does nothing if the scope has no nav
 * controller.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import lib.editors.gbase.ui.fragments.base.FragmentScope

private class NavigateToRegion(
    private val scope: FragmentScope
) : () -> Unit {

    override fun invoke() {
        scope.navController?.navigate("Region")
    }
}
