package lib.toolkit.base.ui.adapters

import androidx.recyclerview.widget.RecyclerView

/** Handed each holder once, at creation, to hook its clicks. */
fun interface ItemClickListener {
    fun onItemClick(holder: RecyclerView.ViewHolder)

    fun attach(holder: RecyclerView.ViewHolder) = onItemClick(holder)
}
