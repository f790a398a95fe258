/*
 * Minimal RecyclerView holder base; subclasses render one item through bind.
 */
package lib.editors.gbase.ui.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseReactiveViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
