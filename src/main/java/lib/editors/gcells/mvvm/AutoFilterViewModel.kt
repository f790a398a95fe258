/*
 * The view model edits the current auto-filter options held in a shared ResetCellFlow and sends
 * each change to the editor as an auto-filter apply event. Each filter or sort action changes the
 * options object in place, passes it to onSetFilter, then emits it again through the flow so the
 * screen state is rebuilt. The state flow is derived from the same flow through FilterStateFlow.
 * deleteFilter takes a separate path: it sends a filter-off change and a close UI event, and emits
 * no options.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.UiEvent
import app.files.UiEventDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.AutoFilter
import lib.editors.cells.data.AutoFilterObj
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.AutoFilterOptionsElement
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gcells.state.ResetCellFlow

class AutoFilterViewModel(
    private val filterOptionsSubject: ResetCellFlow,
    private val eventComponent: BaseEventComponent
) : ViewModel() {

    private val eventDispatcher = UiEventDispatcher()
    /**
     * One-shot UI events come from the dispatcher; sendEvent suspends, so non-suspending callers
     * such as deleteFilter launch it in viewModelScope.
     */
    val events get() = eventDispatcher.events

    /**
     * Eager sharing starts collecting when the view model is built, so the latest options are
     * mapped even before the UI subscribes; the value stays null until options with a non-null
     * element list arrive.
     */
    val state: StateFlow<CellsSettingsFilterState?> = FilterStateFlow(filterOptionsSubject.subject)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Применяет параметры фильтра
     *
     * @param opt Параметр опций фильтра
     */
    private fun onSetFilter(opt: AutoFilterOptions) {
        eventComponent.sendObjectEvent(SEEvents.KTSEEventTypeAutoFilterApply.value, opt)
    }

    fun clearFilter() {
        // Does nothing when there are no current options. Otherwise every element is made visible
        // and filterObj gets a new object of type 5 before the options are sent and re-emitted.
        filterOptionsSubject.current?.let { options ->
            options.elements?.onEach { it?.isVisible = true }
            val obj = AutoFilterObj()
            obj.type = 5
            options.filterObj = obj
            onSetFilter(options)
            filterOptionsSubject.emit(options)
        }
    }

    // filter checkbox item
    fun clickedItem(element: AutoFilterOptionsElement) {
        // The tapped element is found with indexOf, so it is matched by equals, and its visibility
        // is flipped in place. A null isVisible stays null, because the safe call skips not().
        filterOptionsSubject.current?.let { options ->
            options.elements?.let {
                val idx = it.indexOf(element)
                val el = it[idx]
                val defEl = options.elements?.get(idx)
                defEl?.isVisible = el?.isVisible?.not()
                val obj = AutoFilterObj()
                obj.type = 4
                options.filterObj = obj

                onSetFilter(options)
                filterOptionsSubject.emit(options)
            }
        }
    }

    fun deleteFilter() {
        // Unlike the other actions, this sends AutoFilter.filterOff as a change event and then
        // asks the UI to close.
        eventComponent.sendObjectEvent(SEEvents.KTSEEventTypeAutoFilterChange.value, AutoFilter.filterOff)
        viewModelScope.launch {
            sendEvent(CloseEvent)
        }
    }

    // select/clear checkbox filer
    fun selectAllClick(value: Boolean) {
        // Sets the same visibility on every element; filterObj is left as it was, so the editor
        // receives whatever filter object the options already hold.
        filterOptionsSubject.current?.let { options ->
            options.elements?.onEach { it?.isVisible = value }
            onSetFilter(options)
            filterOptionsSubject.emit(options)
        }
    }

    suspend fun sendEvent(event: UiEvent) = eventDispatcher.sendEvent(event)

    // sort filter ASC
    fun sortAsc() {
        // Sorting only sets sortState to 1 here (2 in sortDesc); elements and filterObj are sent
        // unchanged.
        filterOptionsSubject.current?.let { options ->
            options.sortState = (1)
            onSetFilter(options)
            filterOptionsSubject.emit(options)
        }
    }

    // sort filter DESC
    fun sortDesc() {
        filterOptionsSubject.current?.let { options ->
            options.sortState = (2)
            onSetFilter(options)
            filterOptionsSubject.emit(options)
        }
    }

    /**
     * Maps the flow by hand, so each upstream value produces exactly one downstream state, which
     * can be null.
     */
    private class FilterStateFlow(private val upstream: Flow<Any?>) : Flow<CellsSettingsFilterState?> {
        override suspend fun collect(collector: FlowCollector<CellsSettingsFilterState?>) {
            upstream.collect(FilterOptionsCollector(collector))
        }

        private class FilterOptionsCollector(
            private val downstream: FlowCollector<CellsSettingsFilterState?>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Null elements are dropped from the list, but they still count as visible in the
                // flags. For elements [visible, hidden, null] the list has two items,
                // enableClearFilter is true, and isSelectAll is false.
                val options = value as AutoFilterOptions?
                val state = options?.elements?.let { elements ->
                    CellsSettingsFilterState(
                        filterElements = elements.filterNotNull().toTypedArray(),
                        enableClearFilter = elements.any { it?.isVisible == false },
                        isSelectAll = elements.all { it?.isVisible != false }
                    )
                }
                downstream.emit(state)
            }
        }
    }
}
