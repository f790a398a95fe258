package lib.toolkit.base.ui.adapters.factory

import android.view.View
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder

/** Makes the holder for an inflated row; the view type is the row's layout id. */
abstract class HolderFactory {
    abstract fun createViewHolder(view: View, type: Int): BaseViewHolder<*>
}
