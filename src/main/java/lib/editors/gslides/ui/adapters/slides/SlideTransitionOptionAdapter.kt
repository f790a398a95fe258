/*
 * Lists slide transition options as arrow-style setting rows and shows a tinted check mark only on
 * the row whose value equals the value given at construction. Tapping a row passes that row's
 * value to onClick. The marked value is a val, so showing a different choice requires creating a
 * new adapter.
 */
package lib.editors.gslides.ui.adapters.slides

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lib.editors.gbase.R
import lib.editors.gbase.databinding.SettingOptionArrowItemBinding
import lib.editors.gslides.mvp.models.slides.SlideTransitionOption
import lib.toolkit.base.managers.extensions.inflate
import lib.toolkit.base.ui.adapters.BaseListAdapter

class SlideTransitionOptionAdapter(
    private val currentTransitionOption: Int,
    private val onClick: (Int) -> Unit
) : BaseListAdapter<SlideTransitionOption>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.setting_option_arrow_item)
        return TransitionOptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TransitionOptionViewHolder is ever created, so any other holder type is skipped
        // without binding.
        when (holder) {
            is TransitionOptionViewHolder -> holder.bind(itemList[position])
        }
    }

    private inner class TransitionOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The colour is resolved from the view's context on each access rather than cached in the
         * holder.
         */
        private val primaryColor: Int
            get() = itemView.context.getColor(lib.toolkit.base.R.color.colorPresentationTint)

        fun bind(option: SlideTransitionOption) = with(SettingOptionArrowItemBinding.bind(itemView)) {
            root.apply {
                setOnClickListener { onClick.invoke(option.value) }
            }

            bottomItemText.setText(option.title)
            image.setImageResource(R.drawable.ic_accept)
            image.imageTintList = ColorStateList.valueOf(primaryColor)
            // Rows are recycled, so visibility is set in both branches. Setting only VISIBLE would
            // leave stale check marks on reused rows.
            image.visibility = if (option.value == currentTransitionOption) View.VISIBLE else View.GONE
            image.alpha = 1f
        }
    }
}
