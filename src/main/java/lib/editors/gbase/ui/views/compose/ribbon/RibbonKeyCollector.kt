/*
 * Adapts a collector of ribbon tab keys so it can receive untyped values, passing on the tab key
 * of each value it gets.
 */
package lib.editors.gbase.ui.views.compose.ribbon

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.rx.RibbonFragmentEvent

class RibbonKeyCollector(
    private val collector: FlowCollector<RibbonTab.Key?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value gives a null key, and any non-null value must be a RibbonFragmentEvent or
        // the cast throws.
        val tabKey = (value as RibbonFragmentEvent?)?.ribbonTabKey
        collector.emit(tabKey)
    }
}
