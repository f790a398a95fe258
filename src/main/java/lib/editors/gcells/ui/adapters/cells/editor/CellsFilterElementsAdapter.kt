/*
 * Shows auto-filter elements as radio rows. The adapter inflates a radio item layout for each row,
 * and its inner holder sets the checked state and label, then publishes the element through the
 * adapter's click subject when the row is tapped.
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

class CellsFilterElementsAdapter() : BaseReactiveAdapter<AutoFilterOptionsElement>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<AutoFilterOptionsElement> {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.settings_list_radio_item, parent, false)

    return CellsFilterElementsViewHolder(view)
  }

  private inner class CellsFilterElementsViewHolder(val view: View)
    : BaseReactiveViewHolder<AutoFilterOptionsElement>(view)
  {
    private val mRadioButton = view.findViewById<RadioButton>(R.id.bottomRadioButton)!!
    private val mTextView = view.findViewById<AppCompatTextView>(R.id.bottomTextView)!!

    override fun bind(item: AutoFilterOptionsElement) {
      view.setOnClickListener { clickSubject.onNext(item) }

      // When isVisible is null the radio button's checked state is not touched.
      item.isVisible?.let { mRadioButton.isChecked = it }
      // An element with null text is labelled with the localized blanks string.
      mTextView.text = item.text ?: view.context.getString(lib.editors.gcells.R.string.cells_settings_filter_blanks)
    }
  }
}
