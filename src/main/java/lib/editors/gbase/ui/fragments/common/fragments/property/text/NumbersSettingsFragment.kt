/*
 * Shows a four-column grid of numbering icons, marks the one matching the current paragraph's list
 * type, and passes the picked style to callJs as "put_ListType". initViews runs init, which builds
 * the adapter, subscribes onItemClick to the adapter's click subject and sets the starting
 * selection. onItemClick maps a grid index to a ListType, where index 0 stands for no numbering.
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

class NumbersSettingsFragment :
    BasePropertyFragment<SettingsImagesLayoutBinding>(
        R.layout.settings_images_layout,
        R.string.settings_numbers,
        SettingsImagesLayoutBinding::bind
    ) {

    private val paragraphPropertySubject: ParagraphPropertySubject by inject()
    /**
     * Created in init and kept for the fragment's lifetime; null until initViews runs.
     */
    private var numbersAdapter: SelectableImageAdapter? = null

    private fun init() {
        childBinding?.let { view ->
            view.imagesRecyclerView.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS)
            // Null when no paragraph properties are current, so position stays 0 and the first
            // icon is selected.
            val listType = paragraphPropertySubject.current?.listType
            var position = 0

            numbersAdapter = SelectableImageAdapter().apply {
                setListItem(ImageItems.numbers.map { get<EditorResources>().getIcon(it) }
                    .toTypedArray())
                view.imagesRecyclerView.adapter = this

                // The subscription is added to disposable so it ends when that container is
                // cleared.
                disposable.add(subject.subscribe(this@NumbersSettingsFragment::onItemClick))
                // Only a numbered list (type 1) preselects its sub type
                listType?.let {
                    position = if (it.type == 1) {
                        // A null subType falls back to 0; for example ListType(1, 3) selects icon
                        // 3, while ListType(-1, -1) selects icon 0.
                        it.subType ?: 0
                    } else 0
                }
                setSelectedItem(position)
            }
        }
    }

    private fun onItemClick(item: Int) {
        // indexOf returns item itself unless an earlier entry is equal, in which case the first
        // match wins; item 0 sends (-1, -1) and item 2 sends (1, 2).
        val position = ImageItems.numbers.indexOf(ImageItems.numbers[item])
        (if (position == 0)
            ListType(-1, -1)
        else
            ListType(1, position))
            .apply {
                callJs("put_ListType", type, subType)
            }
    }

    override fun initViews() {
        init()
    }

    companion object {

        /**
         * Span count of the icon grid.
         */
        private const val GRID_COLUMNS = 4

        val TAG: String = NumbersSettingsFragment::class.java.simpleName
        fun newInstance(): NumbersSettingsFragment = NumbersSettingsFragment()

    }

}
