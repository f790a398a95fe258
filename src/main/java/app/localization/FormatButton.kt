/*
 * Declares the quick-panel buttons for cell formatting, each with a fixed icon and label resource.
 * Most extend FormatButton, which only sets default arguments for QuickPanelButton, while
 * BorderButton and the formula buttons extend QuickPanelButton directly. A FormulaButton companion
 * puts the formula buttons into an ordered list. A TextStyleButton companion builds four style
 * toggles from the selected cell's font.
 */
package app.localization

import app.cells.resources.StringIds
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.mvp.models.TableBorderStyle
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText
import lib.editors.resources.R

/**
 * Unless a subclass overrides them, buttons start disabled, checked and with an embedded icon, and
 * carry no text or sub-items.
 */
abstract class FormatButton(
    icon: String? = null,
    text: QuickPanelText? = null,
    enabled: Boolean = false,
    checked: Boolean = true,
    items: List<QuickPanelItem>? = null,
    embeddedIcon: Boolean = true
) : QuickPanelButton(icon, text, enabled, checked, items, embeddedIcon) {

    /**
     * The caller chooses only embeddedIcon; the icon and label are fixed.
     */
    class CellFormatButton(embeddedIcon: Boolean) : FormatButton(
        icon = "ic_cells_format",
        text = QuickPanelText(StringIds.cells_settings_format),
        embeddedIcon = embeddedIcon
    )

    class SortFilterButton(embeddedIcon: Boolean) : FormatButton(
        icon = "ic_docs_sort_filter",
        text = QuickPanelText(StringIds.cells_add_sort_and_filter, true),
        embeddedIcon = embeddedIcon
    )

    /**
     * Offers the base border options without the outside border, followed by both diagonals.
     */
    class BorderButton(
        text: QuickPanelText? = null,
        enabled: Boolean = true
    ) : QuickPanelButton(
        icon = "ic_border_all",
        text = text,
        options = TableBorders.baseOptions.filter {
            /**
             * Options are matched by type id, so every base option whose type equals the OUTSIDE
             * id is dropped. The two diagonal entries are then added after the remaining options,
             * in this order.
             */
            it.type != TableBorderStyle.OUTSIDE.id
        } + listOf(
            TableBorders(
                9,
                "ic_border_diagonal_up"
            ),
            TableBorders(
                10,
                "ic_border_diagonal_down"
            )
        ),
        enabled = enabled,
    )


    /**
     * @param icon name of the icon
     * @param text text to display
     */
    sealed class FormulaButton(
        icon: String?,
        text: QuickPanelText? = null
    ) : QuickPanelButton(icon = icon, text = text) {

        companion object {
            /**
             * This is a getter, so every read creates new button instances. The divider sits
             * between the formula categories and the accounting button.
             */
            val all: List<QuickPanelItem>
                get() = listOf(
                    FinanceFormulaButton(),
                    LogicalFormulaButton(),
                    TextFormulaButton(),
                    DateTimeFormulaButton(),
                    LookupFormulaButton(),
                    MathFormulaButton(),
                    MoreFormulaButton(),
                    QuickPanelDivider,
                    AccountingFormatButton()
                )
        }

        // These take drawable resource ids instead of icon names; MoreFormulaButton and
        // AccountingFormatButton pass no text.
        class FinanceFormulaButton : QuickPanelButton(R.drawable.gc_ic_cell_format_finance, QuickPanelText(StringIds.cells_formulas_financial))
        class LogicalFormulaButton : QuickPanelButton(R.drawable.gc_ic_cell_format_logical, QuickPanelText(StringIds.cells_formulas_logical))
        class TextFormulaButton : QuickPanelButton(R.drawable.gc_ic_cell_format_text, QuickPanelText(StringIds.ribbon_formula_text))
        class DateTimeFormulaButton : QuickPanelButton(R.drawable.gc_ic_cell_format_date_time, QuickPanelText(StringIds.ribbon_formula_date))
        class LookupFormulaButton : QuickPanelButton(R.drawable.gc_ic_cell_format_lookup, QuickPanelText(StringIds.ribbon_formula_lookup))
        class MathFormulaButton : QuickPanelButton(R.drawable.gc_ic_cell_format_math, QuickPanelText(StringIds.ribbon_formula_math))
        class MoreFormulaButton : QuickPanelButton(R.drawable.gc_ic_add_pager_more)
        class AccountingFormatButton : QuickPanelButton(R.drawable.gc_ic_cell_format_accounting)
    }

    /**
     * A single shared instance; it has no text and, unlike the other FormatButton subclasses, is
     * unchecked.
     */
    data object TableSettingsButton : FormatButton(icon = "ic_quick_table_settings", checked = false)

    class TableStyleButton(embeddedIcon: Boolean) :
        FormatButton(
            icon = "ic_table_style",
            text = QuickPanelText(StringIds.cells_settings_cell_styles),
            embeddedIcon = embeddedIcon
        )

    /**
     * options become the button's items; the empty default gives it no sub-items.
     */
    class TextStyleButton constructor(
        embeddedIcon: Boolean,
        options: List<QuickPanelItem> = listOf()
    ) : FormatButton(
        icon = "ic_font_style_bold",
        items = options,
        embeddedIcon = embeddedIcon
    ) {
        companion object {
            /**
             * A null info, font or flag reads as false, so with no cell every toggle is off. For
             * example, bold true with italic null gives Bold(true) and Italic(false). The toggles
             * are passed in the order Bold, Italic, Underline, Strikeout.
             */
            fun get(info: CellInfo?, embeddedIcon: Boolean): TextStyleButton {
                val bold = TextStyle.Bold(info?.font?.bold ?: false)
                val italic = TextStyle.Italic(info?.font?.italic ?: false)
                val underline = TextStyle.Underline(info?.font?.underline ?: false)
                val strikeout = TextStyle.Strikeout(info?.font?.strikeout ?: false)
                return TextStyleButton(embeddedIcon, listOf(bold, italic, underline, strikeout))
            }
        }
    }
}
