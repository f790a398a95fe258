/*
 * Defines the quick-panel buttons used while editing documents, each fixing an icon and sometimes
 * a label from this module's or the base module's resources. Most subclasses go through
 * DocsQuickPanelButton, which wraps the text resource in QuickPanelText and forwards everything
 * else to QuickPanelButton. LineSpacing and Paragraph extend QuickPanelButton directly, so despite
 * being nested here they are not DocsQuickPanelButton instances. The view-tab toggles take their
 * toggled state from the caller.
 */
package lib.editors.gdocs.mvp.models.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText
import lib.editors.gdocs.R

/**
 * text may stay null and is still wrapped in a QuickPanelText; toggled, canToggle and enabled
 * default to an enabled, untoggled, toggleable button.
 */
abstract class DocsQuickPanelButton(
    @DrawableRes icon: Int? = null,
    @StringRes text: Int? = null,
    toggled: Boolean = false,
    canToggle: Boolean = true,
    options: List<QuickPanelItem>? = null,
    enabled: Boolean = true
) : QuickPanelButton(icon, QuickPanelText(text), toggled, canToggle, options, enabled) {

    class Footnotes : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_docs_footnote
    )

    /**
     * includePageBreak is only stored on the instance and is not passed to the base button.
     */
    class Breaks(val includePageBreak: Boolean = false) : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_breaks,
        text = R.string.docs_add_other_breaks
    )

    class PageNumber : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_docs_page_number
    )

    class InsertTableOfContents : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_table_of_content
    )

    class LineNumbers : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_line_numbers,
        text = R.string.docs_line_numbers_title
    )

    /** View-tab toggles: each shows whether its panel or counter is on. */
    class TableOfContents(toggled: Boolean) : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_table_of_content,
        text = R.string.docs_toc_title,
        toggled = toggled
    )

    class Navigation(toggled: Boolean) : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_headings,
        text = R.string.docs_navigation_title,
        toggled = toggled
    )

    class WordCounter(toggled: Boolean) : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_word_counter,
        text = R.string.word_counter,
        toggled = toggled
    )

    /**
     * The label comes from the base module's table-size columns string, not from this module's
     * resources.
     */
    class Columns : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_one_column,
        text = lib.editors.gbase.R.string.dialog_table_size_columns_title
    )

    /**
     * Extends QuickPanelButton directly with no label, so a check for DocsQuickPanelButton will
     * not match it; enabled is decided by the caller.
     */
    class LineSpacing(enabled: Boolean) : QuickPanelButton(
        icon = lib.editors.gbase.R.drawable.gd_ic_line_spacing,
        enabled = enabled
    )

    class Page : DocsQuickPanelButton(
        icon = R.drawable.gd_ic_docs_blank_page,
        text = R.string.docs_add_ribbon_page_break
    )

    /**
     * Like LineSpacing, this has no label and bypasses DocsQuickPanelButton.
     */
    class Paragraph(enabled: Boolean) : QuickPanelButton(
        icon = lib.editors.gbase.R.drawable.gd_ic_paragraph,
        enabled = enabled
    )
}
