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

private class FormatScreenDestination(
        private val viewModel: DocsLayoutViewModel,
        private val fragment: DocsLayoutFragment,
        private val scope: FragmentScope,
        private val currentFormatDelegate: State<PageFormat>,
        private val currentMeasureUnitDelegate: State<MeasureUnit>
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        val formats = this@FormatScreenDestination.viewModel.formats
        // Delegated reads recompose the format list when the current format or measure unit
        // changes, for example after switching units here.
        val currentFormat by currentFormatDelegate
        val currentMeasureUnit by currentMeasureUnitDelegate

        // Choosing a format applies its width and height before popping back, so the previous
        // screen sees the new format. Changing the unit stays on this screen.
        this@FormatScreenDestination.fragment.FormatScreen(
                formats = formats,
                currentFormat = currentFormat,
                measureUnit = currentMeasureUnit,
                onFormatClick = { width, height ->
                    this@FormatScreenDestination.viewModel.setPageFormat(width, height)
                    this@FormatScreenDestination.scope.popBackStack()
                },
                onChangeMeasureClick = this@FormatScreenDestination.viewModel::setMeasureUnit
        )
    }
}
