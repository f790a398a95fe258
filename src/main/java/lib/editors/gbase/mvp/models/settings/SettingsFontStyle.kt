/*
 * Holds the bold, italic, underline and strike-through state shown in the font-style row, along
 * with whether that row is enabled.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.base.data.TextPr
import lib.editors.gbase.R

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

data class SettingsFontStyle(
    val isBold: Boolean,
    val isItalic: Boolean,
    val isUnderline: Boolean,
    val isCrossOut: Boolean,
    val isEnabled: Boolean = true
) : SettingsItem {
    /**
     * Builds the row from a TextPr and treats each null flag as false. isStrikeOut maps to
     * isCrossOut, and isEnabled keeps its default of true.
     */
    constructor(textPr: TextPr) : this(
        textPr.isBold == true,
        textPr.isItalic == true,
        textPr.isUnderline == true,
        textPr.isStrikeOut == true)

    override val viewType: Int
        get() = R.layout.settings_font_style_layout
}
