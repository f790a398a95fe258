package lib.editors.gbase.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder

/**
 * Radio list of wrap styles given as string resource ids; a tap emits the id.
 */
class WrapShapeAdapter : BaseReactiveAdapter<Int>() {

    /** -1 means no row is checked. */
    private var selectedItem: Int = -1

    /** Both the old and the new row are redrawn. */
    fun setSelectedItem(position: Int) {
        val old = selectedItem
        selectedItem = position
        if (old >= 0) notifyItemChanged(old)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<Int> =
        WrapViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_list_radio_item, parent, false))

    inner class WrapViewHolder(view: View) : BaseReactiveViewHolder<Int>(view) {
        private val text: MaterialTextView = view.findViewById(R.id.bottomTextView)!!
        private val radio: MaterialRadioButton = view.findViewById(R.id.bottomRadioButton)!!
        private val image: View = view.findViewById(R.id.bottomImageView)!!

        override fun bind(item: Int) {
            image.visibility = View.GONE
            text.setText(item)
            radio.isChecked = absoluteAdapterPosition == selectedItem
            val click = View.OnClickListener {
                setSelectedItem(absoluteAdapterPosition)
                clickSubject.onNext(item)
            }
            itemView.setOnClickListener(click)
            radio.setOnClickListener(click)
        }
    }
}
