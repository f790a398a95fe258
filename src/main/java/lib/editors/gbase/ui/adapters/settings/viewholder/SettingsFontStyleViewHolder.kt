/*
 * Renders the font style toggles as a Compose row built from the SettingsFontStyle item. A tap on
 * one option becomes a FontStyle action on the shared subject. The class is open, and its subject
 * is exposed as an internal JvmField.
 */
package lib.editors.gbase.ui.adapters.settings.viewholder

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import lib.editors.gbase.mvp.models.settings.SettingsFontStyle
import lib.editors.gbase.mvp.models.settings.text.FontStyleEnum
import lib.editors.gbase.mvp.models.settings.text.FontStyleRowOptionItem
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.adapters.holders.BaseComposeViewHolder
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.editors.gbase.ui.views.compose.link.EditorsRowMultipleOptionsItem

open class SettingsFontStyleViewHolder(
    composeView: ComposeView,
    @JvmField internal val subject: TextSettingsSubject
) : BaseComposeViewHolder<SettingsFontStyle>(composeView) {

    override fun bind(item: SettingsFontStyle) {
        super.bind(item) {
            // The click lambda is remembered with this holder as the key, so recomposition reuses
            // the same callback while the holder stays the same.
            EditorsRowMultipleOptionsItem(
                FontStyleRowOptionItem.getItems(item),
                remember(this@SettingsFontStyleViewHolder) {
                    { style: FontStyleRowOptionItem -> onFontStyleClicked(style) }
                }
            )
        }
    }

    private fun onFontStyleClicked(style: FontStyleRowOptionItem){
        // This when is an expression with no else, so it must cover every FontStyleRowOptionItem
        // subtype. A new subtype will not compile until it is mapped here.
        val fontStyleEnum: FontStyleEnum = when (style) {
            is FontStyleRowOptionItem.Bold -> FontStyleEnum.BOLD
            is FontStyleRowOptionItem.CrossOut -> FontStyleEnum.CROSS_OUT
            is FontStyleRowOptionItem.Italic -> FontStyleEnum.ITALIC
            is FontStyleRowOptionItem.Underline -> FontStyleEnum.UNDERLINE
        }
        // The requested state is the inverse of isActive. For example, tapping an active Bold
        // emits FontStyle(BOLD, false).
        subject.emit(TextSettingsAction.FontStyle(fontStyleEnum, !style.isActive))
    }

}
