/*
 * Renders the main layout settings screen and wires up its actions. Margins and columns open their
 * own routes on the nav controller, while orientation and auto hyphenation go straight to the view
 * model without leaving the screen.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocsLayoutViewModel
import lib.editors.gdocs.mvvm.LayoutState

@Composable
internal fun DocsLayoutFragmentMainDestination(
    viewModel: DocsLayoutViewModel,
    fragment: DocsLayoutFragment,
    scope: FragmentScope,
    state: LayoutState,
    currentFormat: PageFormat?,
    currentMeasureUnit: MeasureUnit?
) {
    // Both receivers are needed, because MainScreen is called as an extension on scope from inside
    // the fragment. When the nav controller is null, margin and column taps do nothing.
    with(fragment) { scope.MainScreen(
            state = state,
            format = currentFormat,
            measureUnit = currentMeasureUnit,
            onMarginsClick = {
                scope.navController?.navigate("MARGINS")
            },
            onOrientationClick = viewModel::setOrientation,
            onColumnClick = {
                scope.navController?.navigate("COLUMNS")
            },
            onAutoHyphenation = viewModel::setAutoHyphenation
    ) }
}
