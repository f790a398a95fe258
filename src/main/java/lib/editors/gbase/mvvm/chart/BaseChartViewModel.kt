/*
 * Base class for the chart settings view models. state mirrors the chart subject as a StateFlow
 * that starts eagerly in viewModelScope and holds null until the subject first emits. setChart
 * sends a Chart out to the event component as a chart-typed object event.
 */
package lib.editors.gbase.mvvm.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.data.Chart
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.ChartSubject

abstract class BaseChartViewModel(
    private val eventComponent: BaseEventComponent,
    chartSubject: ChartSubject
) : ViewModel() {

    val state: StateFlow<Chart?> = chartSubject.subject.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    protected fun setChart(chart: Chart) {
        // Subclasses send changes only through this event. state itself changes only when the
        // subject emits.
        eventComponent.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeChart.value, chart))
    }
}
