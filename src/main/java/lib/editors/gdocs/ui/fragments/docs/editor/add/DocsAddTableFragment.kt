/*
 * Shows table styles in a four-column grid. Tapping a style opens a size dialog, and the chosen
 * column and row counts are sent with the style's name as an insert-table event before code 101 is
 * emitted on FragmentEvents. onCreateView creates the binding, init wires the adapter from
 * onViewCreated, and the adapter subscription held in disposable is disposed in onDestroyView, so
 * taps are handled only while the view exists.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

import lib.editors.base.data.InsertTable
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.gbase.databinding.ImageListLayoutBinding
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.ui.adapters.ImageSettingsAdapter
import lib.editors.gbase.ui.dialogs.AddTableSizeDialog
import lib.editors.gdocs.R
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.rx.FragmentEvents
import lib.editors.gdocs.ui.fragments.docs.base.BaseDocsFragment
import lib.toolkit.base.managers.utils.FragmentUtils

import org.koin.android.ext.android.get

class DocsAddTableFragment : BaseDocsFragment() {

    /**
     * Resolved through Koin when the fragment is constructed; its current value is read only once
     * in init, so later changes do not refresh the grid.
     */
    private val styleImagesSubject: StyleImagesSubject = get()
    private var viewBinding: ImageListLayoutBinding? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ImageSettingsAdapter? = null
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ImageListLayoutBinding.inflate(inflater, container, false)
        recyclerView = viewBinding?.imageRecyclerView
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    private fun init() {
        adapter = ImageSettingsAdapter()
        // Each item the adapter's subject emits is cast to StyleImage before the dialog opens; the
        // subscription lasts until onDestroyView.
        disposable = adapter?.subject?.subscribe { showSizeDialog(it as StyleImage) }
        recyclerView?.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMN)
        recyclerView?.adapter = adapter
        // A null current value, or no entry under the key, leaves the grid empty.
        val styleImagesSparse = styleImagesSubject.current as SparseArray<Array<StyleImage>>?
        // Table styles are stored under key 2
        styleImagesSparse?.get(2)?.let { adapter?.setListItem(it) }
    }

    private fun showSizeDialog(image: StyleImage?) {
        AddTableSizeDialog.newInstance { col, row ->
            get<EventComponent>().sendObjectEvent(
                Events.KTEventTypeInsertTable.value,
                InsertTable(image?.name ?: "", col, row)
            )
            get<FragmentEvents>().emit(101)
        }.show(parentFragmentManager, AddTableSizeDialog.TAG)
    }

    companion object {

        private const val GRID_COLUMN = 4

        val TAG = DocsAddTableFragment::class.java.simpleName

        fun newInstance(): DocsAddTableFragment = DocsAddTableFragment()

        fun show(fragmentManager: FragmentManager) {
            FragmentUtils.showFragment(fragmentManager, newInstance(), R.id.fragmentContainer, TAG)
        }

    }

}
