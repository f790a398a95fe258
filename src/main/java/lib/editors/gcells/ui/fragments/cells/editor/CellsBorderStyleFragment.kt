/*
 * Builds the cell border style screen from three parts: a list of style images, a size row and a
 * color row. Tapping a list item sends that style to CellBorderViewModel, and tapping a row opens
 * the size or color sub-fragment through showFragment. While the fragment is started, the view
 * model's state updates the size label and the color swatch. initViews must call initItems before
 * initRecyclerView, because recyclerView is only assigned in initItems.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.ColorResources
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.editor.ArrowOptionItemBinder
import lib.editors.gbase.ui.binders.editor.ColorItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import app.cells.databinding.BorderStyleLayoutBinding
import app.localization.CellBorderStyle
import lib.editors.gcells.mvvm.CellBorderViewModel
import lib.editors.gcells.ui.adapters.cells.editor.ImageItemAdapter
import lib.editors.gcells.ui.fragments.cells.editor.color.BorderColorFragment2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.cells.resources.LayoutIds
import app.cells.resources.StringIds

class CellsBorderStyleFragment : BasePropertyFragment<BorderStyleLayoutBinding>(
  LayoutIds.cells_border_style_layout,
  StringIds.cells_settings_border_style,
  BorderStyleLayoutBinding::bind,
) {

  companion object {

    val TAG: String = CellsBorderStyleFragment::class.java.simpleName

    fun newInstance(): CellsBorderStyleFragment = CellsBorderStyleFragment()
  }

  private val viewModel: CellBorderViewModel by viewModel()

  /**
   * These are set from childBinding in initItems. If childBinding is null they stay null, and the
   * later safe calls then do nothing.
   */
  private var recyclerView: RecyclerView? = null
  private var sizeItem: ArrowOptionItemBinder? = null
  private var colorItem: ColorItemBinder? = null

  private fun initItems() {
    childBinding?.apply {
      recyclerView = itemsRecyclerView

      sizeItem = ArrowOptionItemBinder(sizeLayout.root).apply {
        setTitle(getString(StringIds.cells_settings_size))
        setOption(getString(StringIds.cells_border_size_thin))
        // The label set here is only a starting value. The state collector replaces it once a size
        // arrives.
        setOnClickListener { showFragment(CellsBorderSizeFragment.newInstance()) }
        setDividerVisible(false)
      }

      // The name has to be qualified, because inside apply a plain colorItem means the binding's
      // included layout, not this field.
      this@CellsBorderStyleFragment.colorItem = ColorItemBinder(colorItem.root).apply {
        setTitle(getString(R.string.settings_color))
        // This swatch shows the theme's default border color until the state supplies intColor.
        setColor(ContextCompat.getColor(requireContext(), ColorResources.defaultBorderColor))
        setOnClickListener { showFragment(BorderColorFragment2.newInstance()) }
      }
    }
  }

  private fun initRecyclerView() {
    recyclerView?.layoutManager = LinearLayoutManager(requireContext())

    val adapter = ImageItemAdapter()

    // The subscription lives as long as the adapter, which this fragment's view holds.
    adapter.subject.subscribe { viewModel.setStyle(it) }

    recyclerView?.adapter = adapter
    adapter.setListItem(viewModel.borderStyleList)
  }

  override fun initViews() {
    initItems()
    initRecyclerView()

    launchOnStart {
      viewModel.state.collect { state ->
        state.size?.also { sizeItem?.setOption(it) }
        state.intColor?.also { colorItem?.setColor(it) }
      }
    }
  }
}
