/*
 * Passes each non-null converter event from a flow on to the presenter's event check, and drops
 * null values.
 */
package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.flow.FlowCollector

import lib.editors.gbase.managers.tools.ConverterEvent

class ConverterEventCollector(private val presenter: BasePresenter<*>) : FlowCollector<ConverterEvent?> {

    override suspend fun emit(value: ConverterEvent?) {
        if (value != null) {
            presenter.checkConverterEvents(value)
        }
    }
}
