package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocsLayoutViewModel
import lib.editors.gdocs.mvvm.LayoutState

private class MainScreenDestination(
        private val viewModel: DocsLayoutViewModel,
        private val fragment: DocsLayoutFragment,
        private val scope: FragmentScope,
        private val stateDelegate: State<LayoutState>,
        private val currentFormatDelegate: State<PageFormat>,
        private val currentMeasureUnitDelegate: State<MeasureUnit>
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // Reading these State objects through by inside the composable makes the main screen
        // recompose when layout state, page format or measure unit changes.
        val state by this.stateDelegate
        val currentFormat by this.currentFormatDelegate
        val currentMeasureUnit by this.currentMeasureUnitDelegate

        // Margins and columns open by route name, so these strings must match the routes the
        // destinations are registered under. With no navController the tap does nothing.
        // Orientation and hyphenation go straight to the view model.
        this.fragment.MainScreen(
                scope = this.scope,
                state = state,
                currentFormat = currentFormat,
                currentMeasureUnit = currentMeasureUnit,
                onMarginsClick = {
                    this.scope.navController?.navigate("MARGINS")
                },
                onOrientationChange = this.viewModel::setOrientation,
                onColumnClick = {
                    this.scope.navController?.navigate("COLUMNS")
                },
                onHyphenationChange = this.viewModel::setAutoHyphenation
        )
    }
}
