/*
 * Lists line spacing values as radio rows and keeps the checked row in selectedItem, whose setter
 * redraws the affected rows. Each holder's bind checks its radio button from selectedItem. On a
 * tap, it moves selectedItem to its own position before sending the value to clickSubject.
 */
package lib.editors.gbase.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder

/**
 * Radio list of line spacing multiples (1.0, 1.5 ...); a tap emits the value.
 */
class SingleLineSpacingAdapter : BaseReactiveAdapter<Double>() {

    /** -1 means no row is checked. */
    var selectedItem: Int = -1
        set(value) {
            // Read before the write so both the row losing the check and the row gaining it are
            // rebound.
            val old = field
            field = value
            if (old >= 0) notifyItemChanged(old)
            if (value >= 0) notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<Double> =
        SpacingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_list_radio_item, parent, false))

    inner class SpacingViewHolder(view: View) : BaseReactiveViewHolder<Double>(view) {
        private val text: MaterialTextView = view.findViewById(R.id.bottomTextView)!!
        private val radio: MaterialRadioButton = view.findViewById(R.id.bottomRadioButton)!!
        private val image: View = view.findViewById(R.id.bottomImageView)!!

        override fun bind(item: Double) {
            image.visibility = View.GONE
            // Double.toString gives forms such as 1.0 and 1.5.
            text.text = item.toString()
            // Set on every bind so that a recycled row does not keep another row's check.
            radio.isChecked = absoluteAdapterPosition == selectedItem
            val click = View.OnClickListener {
                selectedItem = absoluteAdapterPosition
                clickSubject.onNext(item)
            }
            itemView.setOnClickListener(click)
            // The radio button gets the same listener, so a tap on it also moves the selection
            // through the adapter and emits the value.
            radio.setOnClickListener(click)
        }
    }
}
