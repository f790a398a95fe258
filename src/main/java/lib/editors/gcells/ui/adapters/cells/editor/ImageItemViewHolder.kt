/*
 * Binds a cell border style to a row: the EditorResources obtained from Koin turns the style's
 * icon key into a drawable resource, the style's string resource becomes the title, and a tap
 * pushes the style into the subject the adapter supplied.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import app.cells.resources.ViewIds
import app.localization.CellBorderStyle
import io.reactivex.subjects.PublishSubject

class ImageItemViewHolder(val view: View,
						  private val clickSubject: PublishSubject<CellBorderStyle>)
	: BaseReactiveViewHolder<CellBorderStyle>(view), KoinComponent {

	private val image: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imageView)!!
	private val title: AppCompatTextView = view.findViewById<AppCompatTextView>(ViewIds.titleTextView)!!

	override fun bind(item: CellBorderStyle) {
		// EditorResources is fetched from Koin again on every bind.
		val resId = getKoin().get<EditorResources>().getIcon(item.icon)
		image.setImageDrawable(ContextCompat.getDrawable(view.context, resId))
		title.text = view.context.getString(item.stringRes)
		view.setOnClickListener { clickSubject.onNext(item) }
	}

}
