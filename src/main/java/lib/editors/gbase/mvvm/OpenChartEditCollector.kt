/*
 * Uses a converter Path event to set up the view model's assets, cache and custom fonts paths,
 * then marks the document converter's assets as set.
 */
package lib.editors.gbase.mvvm

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.tools.ConverterEvent

internal class OpenChartEditCollector(
    private val viewModel: BaseEditorViewModel
) : FlowCollector<ConverterEvent?> {

    override suspend fun emit(event: ConverterEvent?) {
        if (event == null) return
        // Null events and any event type other than Path are ignored, so the paths are left
        // unchanged.
        if (event !is ConverterEvent.Path) return

        viewModel.setAssetsPath(event.assetsPath)
        viewModel.setCachePath(event.cachePath)
        viewModel.setCustomFontsPath(event.userFonts)
        // isSetAssets becomes true only after all three paths are stored and a 5 ms suspension has
        // passed.
        delay(5L)
        viewModel.documentConverter.isSetAssets = true
    }
}
