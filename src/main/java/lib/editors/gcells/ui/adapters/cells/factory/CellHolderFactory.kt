/*
 * Extends the text-settings holder factory so rows using the arrow-labeled image layout get a
 * CellStyleViewHolder sharing the same subject; every other layout id falls through to the parent
 * factory.
 */
package lib.editors.gcells.ui.adapters.cells.factory

import android.view.View
import lib.editors.gbase.R
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.adapters.settings.factory.TextSettingsHolderFactory
import lib.editors.gcells.ui.adapters.cells.viewholder.CellStyleViewHolder
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder
import lib.toolkit.base.ui.adapters.holder.ViewType

class CellHolderFactory(
    private val subject: TextSettingsSubject
) : TextSettingsHolderFactory(subject) {

    override fun createViewHolder(view: View, type: Int): BaseViewHolder<out ViewType> =
        when (type) {
            // The layout resource id doubles as the view type key.
            R.layout.setting_arrow_labeled_image_item -> CellStyleViewHolder(view, subject)
            else -> super.createViewHolder(view, type)
        }

}
