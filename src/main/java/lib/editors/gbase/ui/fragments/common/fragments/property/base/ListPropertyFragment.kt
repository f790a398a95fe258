package lib.editors.gbase.ui.fragments.common.fragments.property.base

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.editors.gbase.R
import lib.editors.gbase.databinding.PropertyListLayoutBinding

/**
 * A property screen holding one vertical list; subclasses supply the adapter and fill it in initViews.
 */
abstract class ListPropertyFragment<A>(@StringRes title: Int) :
    BasePropertyFragment<PropertyListLayoutBinding>(R.layout.property_list_layout, title, PropertyListLayoutBinding::bind) {

    abstract val adapter: A

    override fun initViews() {
        childBinding?.propertyItems?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter as? RecyclerView.Adapter<*>
        }
    }
}
