/*
 * Shows the spreadsheet cell styles as a grid of preview images, highlights the current cell's
 * style, and applies a tapped style to the cell. initViews builds the grid and its adapter first,
 * then subscribes to style-image updates and cell-state updates, which both write into that
 * adapter. A tap sends a CellInfo that carries only the chosen style name. On phones, orientation
 * changes switch the grid between 3 and 6 columns.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import android.content.res.Configuration
import android.util.SparseArray
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.R
import lib.editors.gbase.databinding.StyleListLayoutBinding
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.getCellStyleImages
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.ui.adapters.cells.editor.StyleImageAdapter
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.cells.resources.StringIds

class StyleListFragment :
    BasePropertyFragment<StyleListLayoutBinding>(R.layout.style_list_layout, StringIds.cells_settings_cell, StyleListLayoutBinding::bind), KoinComponent {

    private val styleImagesSubject: StyleImagesSubject by inject()
    private var adapter: StyleImageAdapter? = null

    private var recyclerView: RecyclerView? = null

    override fun initViews() {
        val cellStyles: Array<StyleImage>? = styleImagesSubject.current?.getCellStyleImages()
        // When no images are cached yet, this event requests them; they arrive later through
        // styleImagesSubject and are handled by setStyles.
        if (cellStyles == null) eventComponent.sendEvent(SEEvents.KTSEEventTypeCellStyles.value)
        childBinding?.paragraphStyleRecyclerView?.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            val styleImageAdapter = StyleImageAdapter()
            disposable.add(styleImageAdapter.subject.subscribe { onItemClick(it) })
            // The fragment field and the RecyclerView share one adapter instance, so setStyle and
            // setStyles update what is on screen.
            this@StyleListFragment.adapter = styleImageAdapter
            adapter = styleImageAdapter
            recyclerView = this
        }

        // These subscriptions come after the adapter is created; if the binding is missing, the
        // adapter stays null and updates are silently ignored through the safe calls.
        styleImagesSubject.subscribe(::setStyles, TAG)
        subscribe(get<CellStateSubject>(), TAG, ::setStyle)
    }

    private fun onItemClick(styleImage: StyleImage) {
        val component: BaseEventComponent = get<CellActionsComponent>()
        val styleImageCellInfo = CellInfo()
        styleImageCellInfo.styleName = styleImage.name
        component.sendObjectEvent(SEEvents.KTSEEventTypeSetCellInfo.value, styleImageCellInfo)
    }

    private fun setStyle(cellInfo: CellInfo) {
        // For example, with styles named A, B, C and a cell style of B, index is 1; no match gives
        // -1, and a null list gives null, which leaves the selection unchanged.
        val index: Int? = adapter?.listItem?.indexOfFirst { styleImage -> styleImage.name == cellInfo.styleName }
        if (index != null && index > -1) adapter?.mSelectedItem = index
    }


    private fun setStyles(styles: SparseArray<Array<StyleImage>?>) {
        // SparseArray returns null when key 4 is absent, so the adapter list is set to null in
        // that case.
        adapter?.listItem = styles[4]
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setNewConfig(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    private fun setNewConfig(isVertical: Boolean) {
        // Tablets keep the 3-column grid from initViews whatever the orientation.
        if (!isTablet()) {
            if (isVertical) {
                recyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)
            } else {
                recyclerView?.layoutManager = GridLayoutManager(requireContext(), 6)
            }
        }
    }

    companion object {
        /**
         * Used as the subscription key for both subscriptions in initViews.
         */
        val TAG: String = StyleListFragment::class.java.simpleName

        fun newInstance(): StyleListFragment {
            return StyleListFragment()
        }
    }
}
