/*
 * Shows a spreadsheet auto-filter settings screen with a sort pair, a select-all row, clear and
 * delete buttons and a list of filter options. Every user action is forwarded to
 * AutoFilterViewModel. The view model's state stream then drives the list, the clear button and
 * the select-all check, and its event stream closes the screen. Views are bound in onCreateView,
 * so the init methods in onViewCreated depend on it having run first. initRecyclerView must also
 * run before the state collection starts, because handleState writes to the adapter it creates.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.LayoutIds
import app.cells.resources.StringIds
import app.cells.resources.ViewIds
import io.reactivex.disposables.Disposable
import app.util.performTransaction
import kotlinx.coroutines.launch
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.appbar.SettingsToolbarBinder
import lib.editors.gcells.mvvm.AutoFilterViewModel
import lib.editors.gcells.mvvm.CellsSettingsFilterState
import lib.editors.gcells.mvvm.CloseEvent
import lib.editors.gcells.ui.adapters.cells.editor.FilterOptionsAdapter
import lib.editors.gcells.ui.fragments.cells.base.BaseCellsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AutoFilterFragment : BaseCellsFragment() {

    companion object {
        val TAG: String = AutoFilterFragment::class.java.simpleName

        fun newInstance(): AutoFilterFragment {
            return AutoFilterFragment()
        }

        /**
         * Does nothing when the manager is null; otherwise places a fresh instance into the
         * fragment container, registered under TAG.
         */
        fun show(fm: FragmentManager?) {
            fm?.let {
                it.performTransaction(newInstance(), ViewIds.fragmentContainer, TAG, true)
            }
        }
    }

    private lateinit var toolbar: SettingsToolbarBinder
    private lateinit var sortAz: AppCompatImageButton
    private lateinit var sortZa: AppCompatImageButton
    private lateinit var selectAllItem: ConstraintLayout
    private lateinit var selectAllRadioButton: AppCompatRadioButton
    private lateinit var selectAllTextView: AppCompatTextView
    private lateinit var clearButton: AppCompatButton
    private lateinit var deleteButton: AppCompatButton
    private lateinit var recyclerView: RecyclerView

    /**
     * Kept so the adapter click subscription made in initRecyclerView can be disposed in
     * onDestroy.
     */
    private var disposable: Disposable? = null

    private lateinit var adapter: FilterOptionsAdapter

    private val viewModel by viewModel<AutoFilterViewModel>()

    /**
     * Each lookup ends in !!, so a layout missing any of these ids throws here. The select-all
     * radio button and text are searched inside selectAllItem, not the whole view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.cells_settings_filter_layout, container, false)
        toolbar = SettingsToolbarBinder(view.findViewById<View>(R.id.settingsToolbar)!!)
        sortAz = view.findViewById<AppCompatImageButton>(ViewIds.buttonSortAZ)!!
        sortZa = view.findViewById<AppCompatImageButton>(ViewIds.buttonSortZA)!!

        selectAllItem = view.findViewById<ConstraintLayout>(ViewIds.selectAllItem)!!
        selectAllRadioButton = selectAllItem.findViewById<AppCompatRadioButton>(R.id.bottomRadioButton)!!
        selectAllTextView = selectAllItem.findViewById<AppCompatTextView>(R.id.bottomTextView)!!

        clearButton = view.findViewById<AppCompatButton>(ViewIds.buttonClearFilter)!!
        deleteButton = view.findViewById<AppCompatButton>(ViewIds.buttonDeleteFilter)!!

        recyclerView = view.findViewById<RecyclerView>(ViewIds.sortRecyclerView)!!

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initButton()
        initRecyclerView()
        initSelectAllItem()

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it returns. Each collect suspends for as long as its stream runs,
        // so events and state need separate child coroutines or the second would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            CloseEvent -> dismiss()
                        }
                    }
                }
                launch {
                    viewModel.state.collect { state ->
                        state?.let {
                            handleState(it)
                        }
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        disposable?.dispose()
    }

    private fun handleState(state: CellsSettingsFilterState) {
        adapter.setListItem(state.filterElements)

        clearButton.isEnabled = state.enableClearFilter

        // Writes only on a mismatch. After a local toggle in initSelectAllItem, a state that
        // agrees with the box leaves it untouched.
        if(state.isSelectAll != selectAllRadioButton.isChecked) {
            selectAllRadioButton.isChecked = state.isSelectAll
        }
    }

    private fun initButton() {
        sortAz.setOnClickListener {
            viewModel.sortAsc()
        }
        sortZa.setOnClickListener {
            viewModel.sortDesc()
        }
        clearButton.setOnClickListener {
            viewModel.clearFilter()
        }
        deleteButton.setOnClickListener {
            viewModel.deleteFilter()
        }
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.isNestedScrollingEnabled = true

        adapter = FilterOptionsAdapter()

        // Every item the adapter's subject emits is passed straight to clickedItem; the view model
        // decides the new state.
        disposable = adapter.subject.subscribe {
            viewModel.clickedItem(it)
        }

        recyclerView.adapter = adapter
    }

    private fun initSelectAllItem() {
        // Only the label is set here; the row's checked state comes from the click handler below
        // and from handleState.
        selectAllTextView.text = getString(StringIds.cells_settings_filter_select_all)
        selectAllItem.setOnClickListener {
            // The box is flipped before the view model answers. For example, if it is unchecked,
            // checked becomes true, true is sent to selectAllClick, and the box is checked at
            // once. A following state with isSelectAll true then matches and is skipped.
            val checked = !selectAllRadioButton.isChecked
            viewModel.selectAllClick(checked)
            selectAllRadioButton.isChecked = checked
        }
    }

    /**
     * The back button is hidden, so the close button, which dismisses the screen, is the toolbar's
     * only way out.
     */
    private fun initToolbar() {
        val title: String = getString(StringIds.cells_settings_filter_title)
        toolbar
            .setTitle(title)
            .setBackButtonVisible(false)
            .setCloseButtonVisible(true)
            .setCloseButtonListener { dismiss() }
    }
}
