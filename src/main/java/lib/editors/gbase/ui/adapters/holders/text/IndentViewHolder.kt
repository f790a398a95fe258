/*
 * Renders the paragraph indent row as plain options, with no active option passed. A tap becomes
 * an Indent action on the text settings subject.
 */
package lib.editors.gbase.ui.adapters.holders.text

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import lib.editors.base.data.constants.Events
import lib.editors.gbase.mvp.models.settings.text.IndentRowItem
import lib.editors.gbase.mvp.models.settings.text.IndentViewType
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.adapters.holders.BaseComposeViewHolder
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.editors.gbase.ui.views.compose.link.EditorsRowOptionsItem

class IndentViewHolder(
    composeView: ComposeView,
    private val subject: TextSettingsSubject
) : BaseComposeViewHolder<IndentViewType>(composeView) {

    override fun bind(item: IndentViewType) = super.bind(item) {
        // The click handler is remembered with this holder as its key, so it stays one instance
        // across recompositions of the bound row.
        EditorsRowOptionsItem(
            options = IndentRowItem.items,
            onClick = remember(this@IndentViewHolder) {
                {
                    subject.emit(
                        TextSettingsAction.Indent(
                            type = when (it) {
                                IndentRowItem.Decrease -> Events.KTEventTypeDecreaseparaindent.value
                                IndentRowItem.Increase -> Events.KTEventTypeIncreaseparaindent.value
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                    )
                }
            }
        )
    }
}
