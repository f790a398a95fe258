/*
 * Renders the horizontal alignment row as single-choice options, with the item's current type
 * marked as active. A tap emits a horizontal text-align action with the tapped option's key on the
 * text settings subject.
 */
package lib.editors.gbase.ui.adapters.holders.text

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import lib.editors.gbase.mvp.models.settings.text.HAlign
import lib.editors.gbase.mvp.models.settings.text.HAlignRowItem
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.adapters.holders.BaseComposeViewHolder
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.editors.gbase.ui.views.compose.link.EditorsRowSingleOptionsItem

class HAlignViewHolder(
    composeView: ComposeView,
    private val subject: TextSettingsSubject
) : BaseComposeViewHolder<HAlign>(composeView) {

    override fun bind(item: HAlign) = super.bind(item) {
        // The click lambda is remembered with this holder as its key, so recompositions reuse one
        // instance.
        EditorsRowSingleOptionsItem(
            options = HAlignRowItem.items,
            active = item.type,
            onClick = remember(this@HAlignViewHolder) {
                {
                    subject.emit(TextSettingsAction.TextAlign.Horizontal(it.key))
                }
            }
        )
    }

}
