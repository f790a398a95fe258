/*
 * Shows auto-filter options as a list of radio rows built from the shared radio list item layout;
 * tapping a row emits its element through the base adapter's click subject.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.cells.data.AutoFilterOptionsElement
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import app.cells.resources.StringIds

class FilterOptionsAdapter : BaseReactiveAdapter<AutoFilterOptionsElement>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<AutoFilterOptionsElement> {
		val view = LayoutInflater.from(parent.context).inflate(
				/* resource = */ R.layout.settings_list_radio_item,
				/* root = */ parent,
				/* attachToRoot = */ false)
		return AutoFilterOptionsViewHolder(view)
	}

	private inner class AutoFilterOptionsViewHolder(val view: View)
		: BaseReactiveViewHolder<AutoFilterOptionsElement>(view) {

		private val mRadioButton = view.findViewById<RadioButton>(R.id.bottomRadioButton)!!
		private val mTextView = view.findViewById<AppCompatTextView>(R.id.bottomTextView)!!

		override fun bind(item: AutoFilterOptionsElement) {
			// The listener is set on every bind, so a reused row emits its current item.
			view.setOnClickListener { clickSubject.onNext(item) }
			// Only a non-null isVisible sets the radio button; with null, the button's checked
			// state is left as it is.
			item.isVisible?.run { mRadioButton.isChecked = this }
			// A null text falls back to the blanks label.
			mTextView.text = item.text
					?: view.context.getString(StringIds.cells_settings_filter_blanks)
		}
	}
}
