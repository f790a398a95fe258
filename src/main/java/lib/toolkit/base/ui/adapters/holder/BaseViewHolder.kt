/*
 * A RecyclerView holder that keeps its row view; bind fills it from one item.
 */
package lib.toolkit.base.ui.adapters.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
