/*
 * Registers three link settings destinations, "Main", "Type" and "Slide", on a NavGraphBuilder,
 * and each one renders its screen against the same shared view model.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.mvvm.LinkSettingsViewModel

internal class SlidesLinkSettingsNavGraph(
    private val fragment: SlidesLinkSettingsFragment,
    private val fragmentScope: FragmentScope,
    private val viewModel: LinkSettingsViewModel
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("Main") {
            // with(fragment) brings the fragment's screen extension functions into scope so they
            // can be called with fragmentScope as receiver.
            with(fragment) {
                fragmentScope.MainScreen(viewModel)
            }
        }

        // These route strings must match the ones the navigation actions pass to navigate, or
        // those calls will find no destination.
        builder.composable("Type") {
            with(fragment) {
                fragmentScope.TypeScreen(viewModel)
            }
        }

        builder.composable("Slide") {
            with(fragment) {
                fragmentScope.SlideScreen(viewModel)
            }
        }
    }


}
