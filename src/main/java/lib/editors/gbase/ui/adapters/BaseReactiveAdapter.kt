package lib.editors.gbase.ui.adapters

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import androidx.recyclerview.widget.RecyclerView
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder

/**
 * A list adapter whose holders publish tapped items through clickSubject; subscribers read them
 * from subject.
 */
abstract class BaseReactiveAdapter<T> : RecyclerView.Adapter<BaseReactiveViewHolder<T>>() {

    val clickSubject: PublishSubject<T> = PublishSubject.create()

    val subject: Observable<T> get() = clickSubject

    /** Setting the items redraws the whole list. */
    var listItem: Array<T>? = null
        @SuppressLint("NotifyDataSetChanged")
        @JvmName("setListItemValue")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setListItem(items: Array<T>?) {
        listItem = items
    }

    override fun getItemCount(): Int = listItem?.size ?: 0

    override fun onBindViewHolder(holder: BaseReactiveViewHolder<T>, position: Int) {
        listItem?.getOrNull(position)?.let { holder.bind(it) }
    }
}
