/*
 * Callback that opens the "Type" destination registered in SlidesLinkSettingsNavGraph; with no
 * navController, it does nothing.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import lib.editors.gbase.ui.fragments.base.FragmentScope

internal class NavigateToTypeAction(private val fragmentScope: FragmentScope) : () -> Unit {

    override fun invoke() {
        fragmentScope.navController?.navigate("Type")
    }
}
