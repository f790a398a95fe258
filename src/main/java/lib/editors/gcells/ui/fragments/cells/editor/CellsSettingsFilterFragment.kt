/*
 * Runs the filter settings screen for cells. onCreateView looks up the views, and onViewCreated
 * attaches the listeners and builds the list before it calls presenter.subscribe(). The user's
 * actions are sort, clear, delete, select all and list item clicks, and each one becomes a call on
 * the presenter. The presenter replies through the CellsSettingsFilterView callbacks. These refill
 * the list, set the select-all radio button, enable or disable the clear button, or send an apply
 * or change event through the EventComponent taken from the Koin scope.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.AutoFilter
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.AutoFilterOptionsElement
import lib.editors.gbase.R as gbR
import lib.editors.gbase.ui.binders.appbar.SettingsToolbarBinder
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.mvp.presenters.cells.editor.CellsSettingsFilterPresenter
import lib.editors.gcells.mvp.views.cells.editor.CellsSettingsFilterView
import lib.editors.gcells.ui.adapters.cells.editor.CellsFilterElementsAdapter
import lib.editors.gcells.ui.fragments.cells.base.BaseCellsFragment
import app.util.performTransaction as showFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.koin.android.ext.android.getKoinScope

class CellsSettingsFilterFragment : BaseCellsFragment(), CellsSettingsFilterView {

    companion object {
        val TAG: String = CellsSettingsFilterFragment::class.java.simpleName

        fun newInstance() = CellsSettingsFilterFragment()

        /**
         * Does nothing when fragmentManager is null. Otherwise it puts a new instance into
         * fragmentContainer under TAG.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.showFragment(newInstance(), R.id.fragmentContainer, TAG, true)
        }
    }

    @InjectPresenter
    lateinit var presenter: CellsSettingsFilterPresenter

    /**
     * Moxy calls this through the presenter binder to create the presenter, which is taken from
     * this fragment's Koin scope.
     */
    @ProvidePresenter
    fun providePresenter(): CellsSettingsFilterPresenter = getKoinScope().get()

    private lateinit var toolbar: SettingsToolbarBinder

    private lateinit var sortAz: AppCompatImageButton
    private lateinit var sortZa: AppCompatImageButton

    private lateinit var selectAllItem: ConstraintLayout
    private lateinit var selectAllRadioButton: AppCompatRadioButton
    private lateinit var selectAllTextView: AppCompatTextView

    private lateinit var clearButton: AppCompatButton
    private lateinit var deleteButton: AppCompatButton

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: CellsFilterElementsAdapter

    /**
     * Holds the subscription to the adapter's item clicks. It is set in initRecyclerView and
     * disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated and all lateinit views are assigned here, so the init methods and
        // presenter callbacks have to run after this method.
        val view = inflater.inflate(R.layout.cells_settings_filter_layout, container, false)

        toolbar = SettingsToolbarBinder(view.findViewById(gbR.id.settingsToolbar))

        sortAz = view.findViewById(R.id.buttonSortAZ)
        sortZa = view.findViewById(R.id.buttonSortZA)

        selectAllItem = view.findViewById(R.id.selectAllItem)
        selectAllRadioButton = selectAllItem.findViewById(gbR.id.bottomRadioButton)
        selectAllTextView = selectAllItem.findViewById(gbR.id.bottomTextView)

        clearButton = view.findViewById(R.id.buttonClearFilter)
        deleteButton = view.findViewById(R.id.buttonDeleteFilter)

        recyclerView = view.findViewById(R.id.sortRecyclerView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is assigned in initRecyclerView, and presenter.subscribe() runs only after
        // all of these calls. If subscribe ran first, an early onUpdateList would touch an
        // uninitialized lateinit adapter and throw.
        initToolbar()
        initButton()
        initRecyclerView()
        initSelectAllItem()

        // Init presenter
        presenter.subscribe()
    }

    private fun initToolbar() {
        toolbar
                .setTitle(getString(R.string.cells_settings_filter_title))
                .setBackButtonVisible(false)
                .setCloseButtonVisible(true)
                .setCloseButtonListener { dismiss() }
    }

    private fun initButton() {
        sortAz.setOnClickListener { presenter.sortAsc() }
        sortZa.setOnClickListener { presenter.sortDesc() }

        clearButton.setOnClickListener { presenter.clearFilter() }
        deleteButton.setOnClickListener { presenter.deleteFilter() }
    }

    private fun initSelectAllItem() {
        selectAllTextView.text = getString(R.string.cells_settings_filter_select_all)
        selectAllItem.setOnClickListener {
            // Flips the radio button's current state and reports the new value to the presenter
            // before showing it. For example, a row that is unchecked sends selectAllClick(true)
            // and then becomes checked.
            val selectAll = !selectAllRadioButton.isChecked
            presenter.selectAllClick(isSelect = selectAll)
            selectAllRadioButton.isChecked = selectAll
        }
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.isNestedScrollingEnabled = true
        adapter = CellsFilterElementsAdapter()
        // Every element that the adapter's subject emits goes straight to presenter.clickedItem.
        disposable = adapter.subject.subscribe {
            presenter.clickedItem(it)
        }
        recyclerView.adapter = adapter
    }

    override fun onUpdateList(filterElements: Array<AutoFilterOptionsElement>) {
        adapter.setListItem(filterElements)
    }

    override fun onSetFilter(filter: AutoFilterOptions) {
        // Sends the filter options as an apply event and leaves the screen open, unlike
        // onDeleteFilter.
        getKoinScope().get<EventComponent>().sendObjectEvent(SEEvents.KTSEEventTypeAutoFilterApply.value, filter)
    }

    override fun onDeleteFilter(autoFilter: AutoFilter) {
        // Sends the auto filter as a change event first, then closes the screen.
        getKoinScope().get<EventComponent>().sendObjectEvent(SEEvents.KTSEEventTypeAutoFilterChange.value, autoFilter)
        dismiss()
    }

    override fun onSetSelectAll(isSelect: Boolean) {
        // Changes the radio button only when the presenter's value differs from what is already
        // shown. A click in initSelectAllItem has already set the button, so the echo from the
        // presenter changes nothing.
        if (isSelect != selectAllRadioButton.isChecked) {
            selectAllRadioButton.isChecked = isSelect
        }
    }

    override fun onClearFilterEnable(isEnable: Boolean) {
        clearButton.isEnabled = isEnable
    }
}
