package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.managers.tools.ConverterEvent

// Forwards every converter event to checkConverterEvents
@Suppress("FunctionName", "SpellCheckingInspection")
private fun BasePresenter<*>._init3(): FlowCollector<ConverterEvent> = FlowCollector { event ->
    checkConverterEvents(event)
}
