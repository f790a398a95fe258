/*
 * Renders the vertical alignment row as single-choice options, with the item's current type marked
 * as active. A tap emits a vertical text-align action with the tapped option's key.
 */
package lib.editors.gbase.ui.adapters.holders.text

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import lib.editors.gbase.mvp.models.settings.text.VAlign
import lib.editors.gbase.mvp.models.settings.text.VAlignRowItem
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.adapters.holders.BaseComposeViewHolder
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.editors.gbase.ui.views.compose.link.EditorsRowSingleOptionsItem

class VAlignViewHolder(
    composeView: ComposeView,
    private val subject: TextSettingsSubject
) : BaseComposeViewHolder<VAlign>(composeView) {

    override fun bind(item: VAlign) = super.bind(item) {
        // The option list comes from VAlignRowItem.getItems called with the item's isTable flag,
        // so the list depends on that flag. The click lambda is remembered per holder.
        EditorsRowSingleOptionsItem(
            options = VAlignRowItem.getItems(item.isTable),
            active = item.type,
            onClick = remember(this@VAlignViewHolder) {
                {
                    subject.emit(TextSettingsAction.TextAlign.Vertical(it.key))
                }
            }
        )
    }
}
