/*
 * Shows four z-order actions in a RecyclerView and runs the matching editor JavaScript command
 * when one is tapped. The adapter emits the tapped ImageItem through its subject, and its position
 * in reorderItems selects the command name by the same index. The subscription is kept in the
 * adapter's disposable container.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.R
import lib.editors.gbase.databinding.EditorsShapeReorderLayoutBinding
import lib.editors.gbase.mvp.models.ImageItem
import lib.editors.gbase.ui.adapters.BaseImageItemAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment

/**
 * The title resource defaults to the reorder label but can be overridden through newInstance.
 */
class ReorderShapeFragment(@StringRes title: Int = R.string.editors_settings_reorder) : BasePropertyFragment<EditorsShapeReorderLayoutBinding>(
    R.layout.editors_shape_reorder_layout,
    title,
    EditorsShapeReorderLayoutBinding::bind
) {

    companion object {

        val TAG: String = ReorderShapeFragment::class.java.simpleName

        fun newInstance(@StringRes title: Int = R.string.editors_settings_reorder): ReorderShapeFragment {
            return ReorderShapeFragment(title)
        }
    }

    /**
     * The order must match the command list in setLevel; for example, index 2,
     * "ic_send_to_background", maps to "shapes_bringToBack".
     */
    private val reorderItems = arrayOf(
        ImageItem("ic_bring_to_foreground", R.string.editors_reorder_bring_to_foreground),
        ImageItem("ic_bring_forward", R.string.editors_reorder_move_forward),
        ImageItem("ic_send_to_background", R.string.editors_reorder_send_to_background),
        ImageItem("ic_send_backward", R.string.editors_reorder_move_backward)
    )

    // Level is the index of the chosen item in reorderItems
    private fun setLevel(level: Int) {
        // Any level outside 0..3, such as -1 from indexOf for an item not in the array, makes the
        // list lookup throw IndexOutOfBoundsException.
        callJs(
            listOf(
                "shapes_bringToFront",
                "shapes_bringForward",
                "shapes_bringToBack",
                "shapes_bringBackward"
            )[level]
        )
    }

    override fun initViews() {
        childBinding?.let { bind ->
            bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            bind.recyclerView.adapter = BaseImageItemAdapter().apply {
                listItem = reorderItems
                // Looking up the position in listItem rather than in reorderItems gives the same
                // result, because listItem is set to reorderItems just above.
                disposable.add(subject.subscribe { imageItem -> listItem?.let { setLevel(it.indexOf(imageItem)) } })
            }
        }
    }
}
