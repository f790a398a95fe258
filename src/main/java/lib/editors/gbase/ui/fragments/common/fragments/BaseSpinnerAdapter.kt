/*
 * Spinner adapter base that keeps its items in the data property instead of ArrayAdapter's own
 * list, so count and item lookup read from data. Subclasses build the closed view and the
 * drop-down rows from the position alone.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import lib.editors.gbase.R

abstract class BaseSpinnerAdapter<T>(protected val ctx: Context) : ArrayAdapter<T>(ctx, 0) {
    /**
     * Assigning a list refreshes the spinner. A null list shows zero entries.
     */
    var data: List<T>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    protected var layoutSelectedId: Int = R.layout.view_encoding_settings_item_selected
    protected var layoutDropDownId: Int = R.layout.view_encoding_settings_item_drop_down

    override fun getCount(): Int = data?.size ?: 0

    /**
     * convertView is not reused, so every call builds a fresh view.
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View = getDropDownView(position)

    protected abstract fun getDropDownView(position: Int): View

    /**
     * A position outside the list throws, as List.get does.
     */
    override fun getItem(position: Int): T? = data?.get(position)

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View = getView(position)

    protected abstract fun getView(position: Int): View
}
