/*
 * Shows a grid of cell style previews and applies the tapped style to the current cells. On init
 * it sends the cell-styles event if no style images are cached yet, builds a three-column grid,
 * and subscribes to two streams: style images, which fill the adapter from key 4, and cell info,
 * which highlights the matching style. A tap builds a CellInfo holding only the style name and
 * sends it as a set-cell-info event. On phones, the column count switches between three and six
 * when the orientation changes.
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
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.getCellStyleImages
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.ui.adapters.cells.editor.CellsStyleImageAdapter

import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CellsStyleFragment : BasePropertyFragment<StyleListLayoutBinding>(
    R.layout.style_list_layout,
    lib.editors.gcells.R.string.cells_settings_cell, StyleListLayoutBinding::bind), KoinComponent {


    private val styleImagesSubject: StyleImagesSubject by inject()

    private var adapter: CellsStyleImageAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isVertical = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        setNewConfig(isVertical)
    }
    override fun initViews() {
        // When the subject has no cell style images yet, the cell-styles event is sent so they can
        // be produced; they arrive later through the setStyles subscription.
        if (styleImagesSubject.current?.getCellStyleImages() == null) {
            eventComponent.sendEvent(SEEvents.KTSEEventTypeCellStyles.value)
        }

        childBinding?.let { b ->
            val paragraphStyleRecyclerView = b.paragraphStyleRecyclerView
            paragraphStyleRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            val styleAdapter = CellsStyleImageAdapter()
            // Clicked items arrive untyped and are cast to StyleImage, so any other item type
            // would throw ClassCastException here.
            disposable.add(styleAdapter.subject.subscribe {
                onItemClick(it as StyleImage)
            })
            adapter = styleAdapter
            paragraphStyleRecyclerView.adapter = styleAdapter
            recyclerView = paragraphStyleRecyclerView
        }

        // setStyle searches adapter.listItem, so a CellInfo that arrives before styles are loaded
        // selects nothing.
        styleImagesSubject.subscribe(::setStyles, TAG)
        subscribe(getKoinScope().get<CellInfoSubject>(), TAG, ::setStyle)
    }

    private fun onItemClick(styleImage: StyleImage) {
        val ci = CellInfo().apply {
            styleName = styleImage.name
        }
        getKoinScope().get<EventComponent>().sendObjectEvent(SEEvents.KTSEEventTypeSetCellInfo.value, ci)
    }

    private fun setStyles(styles : SparseArray<Array<StyleImage>?>) {
        // SparseArray.get returns null for a missing key 4, which sets listItem to null.
        adapter?.listItem = styles.get(4)
    }

    private fun setStyle(cellInfo: CellInfo) {
        adapter?.listItem?.let {
            // This is a linear search by name where the first match wins, and no match leaves the
            // previous selection in place; for example, a styleName equal to the name at index 2
            // sets mSelectedItem to 2.
            for (i in it.indices) {
                if (cellInfo.styleName == it[i].name) {
                    adapter?.mSelectedItem = i
                    break
                }
            }
        }
    }

    private fun setNewConfig(isVertical : Boolean) {
        // Tablets keep the grid set in initViews, while phones use 3 columns in portrait and 6 for
        // any other orientation.
        if (!isTablet()) {
            if (isVertical) {
                recyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)
            } else {
                recyclerView?.layoutManager = GridLayoutManager(requireContext(), 6)
            }
        }
    }

    companion object {
        val TAG: String = CellsStyleFragment::class.java.simpleName

        fun newInstance(): CellsStyleFragment {
            return CellsStyleFragment()
        }
    }
}
