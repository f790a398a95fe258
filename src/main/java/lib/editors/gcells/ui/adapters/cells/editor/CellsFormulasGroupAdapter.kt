/*
 * Shows formula category names as arrow rows; binding sets the text and makes a tap publish the
 * category string through the inherited click subject.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder

class CellsFormulasGroupAdapter : BaseReactiveAdapter<String>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<String> {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.setting_arrow_item, parent, false)

    return FormulasCategoryViewHolder(view)
  }

  private inner class FormulasCategoryViewHolder(val view: View) : BaseReactiveViewHolder<String>(view) {
    /**
     * Fails at construction if the arrow item layout has no bottomItemText view.
     */
    private val mTitle = view.findViewById<AppCompatTextView>(R.id.bottomItemText)!!

    override fun bind(item: String) {
      mTitle.text = item
      // Set on every bind so a recycled row emits its new category.
      view.setOnClickListener { clickSubject.onNext(item) }
    }
  }
}
