package lib.toolkit.base.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import lib.toolkit.base.ui.adapters.factory.HolderFactory
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder
import lib.toolkit.base.ui.adapters.holder.ViewType

/**
 * A RecyclerView adapter over a list of [T]. With a [factory], rows are inflated from the item's
 * view type (a layout id) and bound by the factory's holders; without one, subclasses make the holders.
 */
abstract class BaseListAdapter<T>(private val factory: HolderFactory? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val mList: MutableList<T> = mutableListOf()

    open val itemList: MutableList<T> get() = mList

    open fun getItemsList(): List<T> = itemList

    open fun setItemsList(value: List<T>) = setItems(value)

    /** Replaces the list (null clears it) and redraws every row. */
    open fun setItems(items: List<T>?) {
        mList.clear()
        items?.let { mList.addAll(it) }
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): T = getItemsList()[position]

    override fun getItemCount(): Int = getItemsList().size

    override fun getItemViewType(position: Int): Int =
        (getItemsList()[position] as? ViewType)?.viewType ?: super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        checkNotNull(factory) { "No holder factory" }.createViewHolder(inflate(parent, viewType), viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder<T>)?.bind(getItemsList()[position])
    }

    protected fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}

typealias BaseListAdapter2<T> = BaseListAdapter<T>
