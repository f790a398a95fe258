/*
 * Drives an autofilter settings dialog from one shared filter-options model. The subject
 * subscription pushes each model's element list to the view and derives the select-all and
 * clear-filter states from element visibility. User actions (toggling an item, select all, clear,
 * sort) change the subject's current model in place, hand it to the view through onSetFilter, and
 * emit it back on the same subject. subscribe must be called before updates arrive, and onDestroy
 * removes that subscription by TAG.
 */
package lib.editors.gcells.mvp.presenters.cells.editor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.editors.cells.data.AutoFilter
import lib.editors.cells.data.AutoFilterObj
import lib.editors.cells.data.AutoFilterOptionsElement
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gcells.mvp.views.cells.editor.CellsSettingsFilterView
import lib.editors.gcells.rx.FilterOptionsSubject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

@InjectViewState
class CellsSettingsFilterPresenter(
        private val filterOptionsSubject: FilterOptionsSubject,
        private val fragmentEvents: FragmentEventSubject
) : MvpPresenter<CellsSettingsFilterView>() {

    companion object {
        private val TAG = CellsSettingsFilterPresenter::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        filterOptionsSubject.unsubscribe(TAG)
    }

    fun subscribe() {
        // Filter options
        filterOptionsSubject.subscribe({ filterOptions ->
            filterOptions.elements?.let { viewState.onUpdateList(it) }
            filterOptions.elements?.let { checkSelectAll(it) }
        }, TAG)
    }

    /**
     * Only an explicit false counts as hidden, and null counts as shown. For [true, null, false]
     * the third element turns select-all off and enables clear-filter. For [true, null] select-all
     * stays on and clear-filter is disabled.
     */
    private fun checkSelectAll(elements: Array<AutoFilterOptionsElement>) {
        elements.forEach {
            if (it.isVisible != null && it.isVisible == false) {
                viewState.onSetSelectAll(false)
                viewState.onClearFilterEnable(true)
                return
            }
        }
        viewState.onClearFilterEnable(false)
        viewState.onSetSelectAll(true)
    }

    fun clickedItem(item: AutoFilterOptionsElement) {
        val model = filterOptionsSubject.current
        model?.let{
            model.elements?.let { elements ->
                val index = elements.indexOf(item)
                val element = elements[index]
                val modelElement = model.elements?.get(index)
                // Toggles visibility; an unknown state stays unknown
                modelElement?.isVisible = element.isVisible?.not()
                // Each toggle replaces filterObj with a fresh object of type 4, while clearFilter
                // uses type 5.
                model.filterObj = AutoFilterObj().apply { type = 4 }
                viewState.onSetFilter(model)
                filterOptionsSubject.emit(model)
            }
        }
    }

    fun clearFilter() {
        val model = filterOptionsSubject.current
        model?.let {
            // Clearing marks every element visible, including those whose state was null.
            it.elements?.forEach { element -> element.isVisible = true }
            model.filterObj = AutoFilterObj().apply { type = 5 }
            viewState.onSetFilter(it)
            filterOptionsSubject.emit(it)
        }
    }

    fun close() {
        // The two events run in sequence in one coroutine, so SettingsClose always follows
        // DialogClose by about 200 ms.
        presenterScope.launch {
            fragmentEvents.emit(FragmentEvent.DialogClose)
            delay(200)
            fragmentEvents.emit(FragmentEvent.SettingsClose)
        }
    }

    fun sortAsc() {
        filterOptionsSubject.current?.let {
            // sortAsc sets sortState to 1 and sortDesc sets it to 2. Elements and visibility are
            // left untouched.
            it.sortState = 1
            viewState.onSetFilter(it)
            filterOptionsSubject.emit(it)
        }
    }

    fun sortDesc() {
        filterOptionsSubject.current?.let {
            it.sortState = 2
            viewState.onSetFilter(it)
            filterOptionsSubject.emit(it)
        }
    }

    fun deleteFilter() {
        // The view gets the filterOff value first, and then both dialog and settings are closed
        // through close().
        viewState.onDeleteFilter(AutoFilter.filterOff)
        close()
    }

    fun selectAllClick(isChecked: Boolean) {

        filterOptionsSubject.current?.let {
            // Every element takes the checkbox value, so unchecking hides all elements and
            // checking shows them all.
            it.elements?.forEach { element -> element.isVisible = isChecked }
            viewState.onSetFilter(it)
            filterOptionsSubject.emit(it)
        }
    }
}
