/*
 * Shows the page format picker with the view model's format list and the caller's current format
 * and unit. A custom size goes to the view model and then leaves this screen, while unit changes
 * stay on it.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocsLayoutViewModel

@Composable
internal fun DocsLayoutFragmentFormatsDestination(
    viewModel: DocsLayoutViewModel,
    fragment: DocsLayoutFragment,
    pageFormat: PageFormat?,
    measureUnit: MeasureUnit?,
    scope: FragmentScope
) {
    // This is not remembered, so it is fetched again on every recomposition.
    val formats = viewModel.getFormats()

    fragment.FormatScreen(
            formats = formats,
            format = pageFormat,
            measureUnit = measureUnit,
            onCustomAccept = { width, height ->
                viewModel.setPageFormat(width, height)
                scope.popBackStack()
            },
            onMeasureUnitChange = viewModel::setMeasureUnit
    )
}
