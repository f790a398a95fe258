/*
 * Renders one CellBorderStyle as an icon and a localized title, and turns a tap on the row into an
 * emission on the click subject passed in by the adapter.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import io.reactivex.subjects.PublishSubject

import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.editors.gcells.mvp.models.cells.CellBorderStyle

class CellsBorderStyleViewHolder(val view: View,
                                 private val clickSubject: PublishSubject<CellBorderStyle>)
  : BaseReactiveViewHolder<CellBorderStyle>(view)
{
  /**
   * The non-null assertions fail at construction if the inflated layout lacks either view.
   */
  private val image = view.findViewById<AppCompatImageView>(R.id.imageView)!!
  private val title = view.findViewById<AppCompatTextView>(lib.editors.gcells.R.id.titleTextView)!!

  override fun bind(item: CellBorderStyle) {
    image.setImageDrawable(ContextCompat.getDrawable(view.context, item.iconRes))
    title.text = view.context.getString(item.stringRes)

    // Set on each bind, so a recycled row emits its current item.
    view.setOnClickListener { clickSubject.onNext(item) }
  }
}
