/*
 * Lists localized formulas, each row with a name, an info icon and a separator. Two streams come
 * out: a tap on the row goes to the inherited click subject, while a tap on the info icon goes to
 * infoClickedSubject, so subscribers can tell choosing a formula apart from asking for its
 * details.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.isVisible

import io.reactivex.subjects.PublishSubject

import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.R
import lib.editors.gcells.databinding.CellsFormulasInfoItemBinding
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

class CellsFormulasAdapter : BaseReactiveAdapter<LocalizedFormula>() {

  /**
   * One subject per adapter; the holders are inner classes, so every row emits into it.
   */
  val infoClickedSubject = PublishSubject.create<LocalizedFormula>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<LocalizedFormula> {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.cells_formulas_info_item, parent, false)

    return CellsFormulasViewHolder(view)
  }

  inner class CellsFormulasViewHolder(view: View) : BaseReactiveViewHolder<LocalizedFormula>(view) {
    private val viewBinding = CellsFormulasInfoItemBinding.bind(view)

    override fun bind(item: LocalizedFormula) {
      // The tooltip shows the formula's title, while the row text shows its name.
      TooltipCompat.setTooltipText(viewBinding.infoImage, item.title)
      viewBinding.titleTextView.text = item.name
      // No separator under the last item
      viewBinding.separator.root.isVisible = listItem?.size != absoluteAdapterPosition + 1

      viewBinding.infoImage.setOnClickListener { infoClickedSubject.onNext(item) }
      viewBinding.root.setOnClickListener { clickSubject.onNext(item) }
    }
  }
}
