package lib.toolkit.base.ui.adapters

import lib.toolkit.base.R
import lib.toolkit.base.ui.adapters.holder.ViewType

/** The one row of an empty list, showing [title]. */
data class EmptyItem(val title: String) : ViewType {
    override val viewType: Int get() = R.layout.empty_list_item
}
