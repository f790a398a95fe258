/*
 * Maps a layout resource id, used as the view type, to the view holder that binds that row. Every
 * holder except the filler gets the same TextSettingsSubject, so taps from every kind of row feed
 * one shared stream of actions. The adapter calls createViewHolder with the inflated view and its
 * type id. The two pass through unchanged, so the layout id is the only key for the choice.
 */
package lib.editors.gbase.ui.adapters.settings.factory

import android.view.View
import androidx.compose.ui.platform.ComposeView
import lib.editors.gbase.R
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.adapters.holders.text.HAlignViewHolder
import lib.editors.gbase.ui.adapters.holders.text.IndentViewHolder
import lib.editors.gbase.ui.adapters.holders.text.VAlignViewHolder
import lib.editors.gbase.ui.adapters.settings.viewholder.SettingsArrowViewHolder
import lib.editors.gbase.ui.adapters.settings.viewholder.SettingsColorViewHolder
import lib.editors.gbase.ui.adapters.settings.viewholder.SettingsFillerViewHolder
import lib.editors.gbase.ui.adapters.settings.viewholder.SettingsFontStyleViewHolder
import lib.editors.gbase.ui.adapters.settings.viewholder.SettingsStepperViewHolder
import lib.editors.gbase.ui.adapters.settings.viewholder.TextSettingsFontViewHolder
import lib.toolkit.base.ui.adapters.factory.HolderFactory

open class TextSettingsHolderFactory(
    private val subject: TextSettingsSubject
) : HolderFactory() {

    override fun createViewHolder(view: View, type: Int) =
        when (type) {
            R.layout.settings_font_item -> TextSettingsFontViewHolder(view, subject)
            R.layout.settings_picker_item -> SettingsColorViewHolder(view, subject)
            R.layout.setting_arrow_item -> SettingsArrowViewHolder(view, subject)
            R.layout.settings_size_chooser_item -> SettingsStepperViewHolder(view, subject)
            // These four layouts must inflate to a ComposeView root, because the cast throws
            // ClassCastException for any other view.
            R.layout.settings_font_style_layout -> SettingsFontStyleViewHolder(view as ComposeView, subject)
            R.layout.horizontal_align_item_layout -> HAlignViewHolder(view as ComposeView, subject)
            R.layout.vertical_align_item_layout -> VAlignViewHolder(view as ComposeView, subject)
            R.layout.text_offset_item_layout -> IndentViewHolder(view as ComposeView, subject)
            // The filler holder binds nothing and takes no subject. Any layout id not listed here
            // reaches the else branch and throws, so a new row type needs its own branch.
            R.layout.settings_filler_layout -> SettingsFillerViewHolder(view)
            else -> throw Exception("Need holder")
        }
}
