/*
 * Settings list rows and row options for text settings. The ViewType classes choose the layout of
 * a list row, and the RowOptionItem classes supply the icons and keys shown inside those rows.
 * Alignment keys are core codes taken from enums or literals, while indent and font-style keys are
 * small local indexes. Font-style items are built from a SettingsFontStyle snapshot on each call.
 */
package lib.editors.gbase.mvp.models.settings.text

import lib.editors.gbase.R
import lib.editors.gbase.models.enums.VERTICAL_ANCHOR_TYPE
import lib.editors.gbase.models.enums.align
import lib.editors.gbase.models.enums.c_oAscVertAlignJc
import lib.editors.gbase.mvp.models.settings.SettingsFontStyle
import lib.editors.gbase.ui.views.compose.link.RowMultipleOptionItem
import lib.editors.gbase.ui.views.compose.link.RowOptionItem
import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

/** Paragraph alignment row; [type] is the core's align code (jc), -1 when unknown. */
data class HAlign(val type: Int) : SettingsItem {
    /**
     * The layout resource id also serves as the view type.
     */
    override val viewType: Int get() = R.layout.horizontal_align_item_layout
}

/** Vertical alignment row: shape anchor codes, or table cell codes when [isTable]. */
data class VAlign(val type: Int?, val isTable: Boolean = false) : SettingsItem {
    override val viewType: Int get() = R.layout.vertical_align_item_layout
}

/**
 * Unlike the alignment rows, it carries no data, so every instance maps to the indent layout.
 */
class IndentViewType : SettingsItem {
    override val viewType: Int get() = R.layout.text_offset_item_layout
}

/**
 * An option inside an alignment row: icon names a drawable by its name, and key holds the core
 * code the option stands for.
 */
class HAlignRowItem(override val icon: String, override val key: Int) : RowOptionItem {
    companion object {
        /**
         * Paragraph options take the align enum's values, in left, center, right, justify order.
         */
        val items: List<HAlignRowItem> = listOf(
            HAlignRowItem("ic_text_align_left", align.Left.value),
            HAlignRowItem("ic_text_align_center", align.Center.value),
            HAlignRowItem("ic_text_align_right", align.Right.value),
            HAlignRowItem("ic_text_align_justified", align.Justify.value)
        )

        /** Object alignment on the page; keys are the core's positionH align codes (left 2, center 0, right 4). */
        val shapeItems: List<HAlignRowItem> = listOf(
            HAlignRowItem("ic_text_align_left", 2),
            HAlignRowItem("ic_text_align_center", 0),
            HAlignRowItem("ic_text_align_right", 4)
        )
    }
}

class VAlignRowItem(override val icon: String, override val key: Int) : RowOptionItem {
    companion object {
        /**
         * Table cells and shapes use different enums for the same three positions, so isTable
         * picks which codes the keys carry. The icons are the same in both lists.
         */
        fun getItems(isTable: Boolean): List<VAlignRowItem> = if (isTable) listOf(
            VAlignRowItem("ic_vertical_align_top", c_oAscVertAlignJc.Top.value),
            VAlignRowItem("ic_vertical_align_middle", c_oAscVertAlignJc.Center.value),
            VAlignRowItem("ic_vertical_align_bottom", c_oAscVertAlignJc.Bottom.value)
        ) else listOf(
            VAlignRowItem("ic_vertical_align_top", VERTICAL_ANCHOR_TYPE.TOP.value),
            VAlignRowItem("ic_vertical_align_middle", VERTICAL_ANCHOR_TYPE.CENTER.value),
            VAlignRowItem("ic_vertical_align_bottom", VERTICAL_ANCHOR_TYPE.BOTTOM.value)
        )
    }
}

/**
 * Indent keys are 0 for decrease and 1 for increase.
 */
sealed class IndentRowItem(override val icon: String, override val key: Int) : RowOptionItem {
    data object Decrease : IndentRowItem("ic_decrease_indent", 0)
    data object Increase : IndentRowItem("ic_increase_indent", 1)

    companion object {
        /**
         * A getter, so each read builds a new list that holds the same two objects.
         */
        val items: List<IndentRowItem> get() = listOf(Decrease, Increase)
    }
}

/**
 * Several of these options can be active at once, and each item carries its own active and enabled
 * flags.
 */
sealed class FontStyleRowOptionItem(
    override val icon: String,
    override val key: Int,
    override val isActive: Boolean,
    override val isEnabled: Boolean
) : RowMultipleOptionItem {
    /**
     * Keys 0 to 3 follow the order of FontStyleEnum's entries: bold, italic, underline, cross out.
     */
    class Bold(isActive: Boolean, isEnabled: Boolean) : FontStyleRowOptionItem("ic_font_style_bold", 0, isActive, isEnabled)
    class Italic(isActive: Boolean, isEnabled: Boolean) : FontStyleRowOptionItem("ic_font_style_italic", 1, isActive, isEnabled)
    class Underline(isActive: Boolean, isEnabled: Boolean) : FontStyleRowOptionItem("ic_font_style_underline", 2, isActive, isEnabled)
    class CrossOut(isActive: Boolean, isEnabled: Boolean) : FontStyleRowOptionItem("ic_font_style_strikethrough", 3, isActive, isEnabled)

    companion object {
        /**
         * All four items take the same isEnabled flag, so the whole row is enabled or disabled
         * together, while the active state comes from each style separately.
         */
        fun getItems(style: SettingsFontStyle): List<FontStyleRowOptionItem> = listOf(
            Bold(style.isBold, style.isEnabled),
            Italic(style.isItalic, style.isEnabled),
            Underline(style.isUnderline, style.isEnabled),
            CrossOut(style.isCrossOut, style.isEnabled)
        )
    }
}
