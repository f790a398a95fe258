/*
 * Lists localized formulas with a title, an info icon and a separator, and offers two click
 * streams: a row tap goes to the base adapter's click subject, while an info tap goes to
 * infoClickedSubject.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import app.cells.resources.LayoutIds
import app.cells.databinding.FormulasInfoItemBinding
import io.reactivex.subjects.PublishSubject

class FormulaInfoAdapter : BaseReactiveAdapter<LocalizedFormula>() {

	/**
	 * Emits the formula whose info icon was tapped, kept apart from ordinary row clicks.
	 */
	val infoClickedSubject = PublishSubject.create<LocalizedFormula>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<LocalizedFormula> {
		val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cells_formulas_info_item, parent, false)
		return FormulaViewHolder(view)
	}

	inner class FormulaViewHolder(view: View) : BaseReactiveViewHolder<LocalizedFormula>(view) {

		private val viewBinding = FormulasInfoItemBinding.bind(view)

		override fun bind(item: LocalizedFormula) {
			viewBinding.run {

				// The tooltip is set only when both the description and its args are present.
				item.desc?.args?.apply { TooltipCompat.setTooltipText(infoImage, this) }

				// With five items, the row at position 4 gives 5 == 4 + 1 and hides its separator;
				// a null list leaves every separator visible.
				titleTextView.text = item.name
				// The separator is hidden under the last item of the list
				separator.root.visibility =
						if (listItem?.size == absoluteAdapterPosition + 1) View.GONE else View.VISIBLE

				infoImage.setOnClickListener { infoClickedSubject.onNext(item) }
				root.setOnClickListener { clickSubject.onNext(item) }
			}
		}

	}
}
