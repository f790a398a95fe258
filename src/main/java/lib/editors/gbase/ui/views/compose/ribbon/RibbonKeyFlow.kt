/*
 * Turns an untyped source flow into a flow of ribbon tab keys by collecting the source through a
 * RibbonKeyCollector that wraps each downstream collector.
 */
package lib.editors.gbase.ui.views.compose.ribbon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.ui.RibbonTab

class RibbonKeyFlow(
    private val source: Flow<Any>
) : Flow<RibbonTab.Key?> {

    override suspend fun collect(collector: FlowCollector<RibbonTab.Key?>) {
        source.collect(RibbonKeyCollector(collector))
    }
}
