/*
 * Collects converter events and acts only on Path events: the assets, cache and user-font paths go
 * to the presenter, and after a 5 ms suspension the converter's assets are marked as set.
 */
package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import lib.editors.gbase.managers.tools.ConverterEvent

class ChartEditEventCollector(private val presenter: BasePresenter<*>) : FlowCollector<ConverterEvent?> {

    override suspend fun emit(value: ConverterEvent?) {
        if (value is ConverterEvent.Path) {
            presenter.setAssetsPath(value.assetsPath)
            presenter.setCachePath(value.cachePath)
            presenter.setCustomFontsPath(value.userFonts)
            delay(5)
            presenter.documentConverter.isSetAssets = true
        }
    }
}
