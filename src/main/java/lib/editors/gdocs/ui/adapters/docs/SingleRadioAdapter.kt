/*
 * Shows StyleImage entries as radio rows with one selected position. Changing selectedItem redraws
 * the old and new rows with a payload, and that path updates only the radio state. A full bind
 * also loads the preview image and wires the radio so that checking it pushes the item to
 * clickSubject.
 */
package lib.editors.gdocs.ui.adapters.docs

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import lib.editors.base.data.StyleImage
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.toolkit.base.managers.extensions.inflate
import lib.toolkit.base.managers.utils.AsyncRoutines

class SingleRadioAdapter : BaseReactiveAdapter<StyleImage>() {

    /**
     * -1 means no row is selected.
     */
    var selectedItem = -1
        set(value) {
            // Both positions are notified with a non-empty payload, so onBindViewHolder skips
            // rebinding the image.
            notifyItemChanged(field, field)
            field = value
            notifyItemChanged(value, value)
        }

    override fun onBindViewHolder(
        holder: BaseReactiveViewHolder<StyleImage>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as SingleRadioViewHolder
        // Nothing is bound while listItem is null.
        listItem?.let {
            if (payloads.isEmpty()) {
                viewHolder.bind(it[position])
                viewHolder.setChecked(selectedItem == position)
            } else {
                viewHolder.setChecked(selectedItem == position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseReactiveViewHolder<StyleImage> {
        return SingleRadioViewHolder(parent.inflate(R.layout.settings_list_radio_item))
    }

    inner class SingleRadioViewHolder(val view: View) : BaseReactiveViewHolder<StyleImage>(view) {
        private val radioButton: RadioButton = view.findViewById<RadioButton>(R.id.bottomRadioButton)!!
        private val imageView: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.bottomImageView)!!

        fun setChecked(isChecked: Boolean) {
            radioButton.isChecked = isChecked
        }

        override fun bind(item: StyleImage) {
            item.image?.let { image ->

                AsyncRoutines().execute({
                    // Built in AsyncRoutines from raw ARGB pixels; pixels must hold at least width ×
                    // height values.
                    Bitmap.createBitmap(
                        image.pixels,
                        image.width,
                        image.height,
                        Bitmap.Config.ARGB_8888
                    )
                }, { result ->
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(result)
                })
            }
            // Tapping the row checks the radio, which triggers the listener set below.
            view.setOnClickListener { setChecked(true) }
            // The listener is removed first, so restoring the checked state on a reused holder
            // does not emit a click.
            radioButton.setOnCheckedChangeListener(null)
            // Compared with layoutPosition, so a recycled holder shows the selection for the row
            // it now holds.
            radioButton.isChecked = selectedItem == layoutPosition
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Only checking emits; unchecking is ignored.
                    clickSubject.onNext(item)
                }
            }
        }
    }
}
