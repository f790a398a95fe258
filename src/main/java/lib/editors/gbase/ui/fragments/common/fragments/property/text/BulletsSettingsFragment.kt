/*
 * Shows the bullet icons in a four-column grid and applies the tapped cell to the paragraph
 * through put_ListType. The preselected cell is read once from ParagraphPropertySubject.current,
 * when the views are built. Taps reach onItemClick through the adapter's subject, and that
 * subscription is held in the fragment's disposable.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.recyclerview.widget.GridLayoutManager
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.ListType
import lib.editors.gbase.R
import lib.editors.gbase.databinding.SettingsImagesLayoutBinding
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvp.models.ImageItems
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.ui.adapters.SelectableImageAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Bullet marker grid, the bulleted counterpart of NumbersSettingsFragment (list type 0).
 */
class BulletsSettingsFragment :
    BasePropertyFragment<SettingsImagesLayoutBinding>(
        R.layout.settings_images_layout,
        R.string.settings_bullets,
        SettingsImagesLayoutBinding::bind
    ) {

    private val paragraphPropertySubject: ParagraphPropertySubject by inject()

    override fun initViews() {
        childBinding?.let { view ->
            view.imagesRecyclerView.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS)
            val listType = paragraphPropertySubject.current?.listType
            SelectableImageAdapter().apply {
                // Cell order follows ImageItems.bullets, and a cell's index is the sub type sent
                // on a tap. Reordering that list therefore changes which marker each cell applies.
                setListItem(ImageItems.bullets.map { get<EditorResources>().getIcon(it) }.toTypedArray())
                view.imagesRecyclerView.adapter = this
                disposable.add(subject.subscribe(this@BulletsSettingsFragment::onItemClick))
                // Only a bulleted list (type 0) preselects its sub type; anything else marks "none".
                setSelectedItem(listType?.takeIf { it.type == 0 }?.subType ?: 0)
            }
        }
    }

    /** Cell 0 clears the list; any other cell sets a bulleted list whose sub type is the cell index. */
    private fun onItemClick(position: Int) {
        // For example, tapping cell 3 calls put_ListType(0, 3), while cell 0 calls
        // put_ListType(-1, -1).
        val type = if (position == 0) ListType(-1, -1) else ListType(0, position)
        callJs("put_ListType", type.type, type.subType)
    }

    companion object {
        private const val GRID_COLUMNS = 4

        val TAG: String = BulletsSettingsFragment::class.java.simpleName
        fun newInstance(): BulletsSettingsFragment = BulletsSettingsFragment()
    }
}
