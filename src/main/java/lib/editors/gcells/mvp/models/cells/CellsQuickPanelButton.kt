/*
 * Describes the cells editor's quick-panel buttons as subclasses that pass fixed icon and string
 * resources to QuickPanelButton. Only enablement, and for TableBorder the text, is left to the
 * caller.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText
import lib.editors.gcells.R

/**
 * Passes each argument straight to QuickPanelButton, so its defaults (no icon or text, untoggled,
 * toggleable, no options, enabled) apply to any subclass that leaves them out.
 */
abstract class CellsQuickPanelButton(
    icon: Int? = null,
    text: QuickPanelText? = null,
    toggled: Boolean = false,
    canToggle: Boolean = true,
    options: List<QuickPanelItem>? = null,
    enabled: Boolean = true,
): QuickPanelButton(
    icon = icon,
    text = text,
    toggled = toggled,
    canToggle = canToggle,
    options = options,
    enabled = enabled,
) {

    class Format(enabled: Boolean) : CellsQuickPanelButton(
        icon = R.drawable.ic_cells_format,
        text = QuickPanelText(R.string.cells_settings_format),
        enabled = enabled,
    )

    /**
     * Function and Sort take no arguments and are always enabled with the default toggle settings.
     */
    class Function : CellsQuickPanelButton(
        icon = lib.editors.gbase.R.drawable.ic_add_pager_formula,
        text = QuickPanelText(R.string.cells_formulas_title, true),
    )

    class Sort : CellsQuickPanelButton(
        icon = R.drawable.ic_docs_sort_filter,
        text = QuickPanelText(R.string.cells_add_sort_and_filter, true),
    )

    class Style(enabled: Boolean) : CellsQuickPanelButton(
        icon = lib.editors.gbase.R.drawable.ic_table_style,
        text = QuickPanelText(R.string.cells_settings_cell_styles),
        enabled = enabled,
    )

    /**
     * Extends QuickPanelButton directly, not CellsQuickPanelButton, so any argument left out here
     * takes QuickPanelButton's own default.
     */
    class TableBorder(text: QuickPanelText? = null, enabled: Boolean) : QuickPanelButton(
        icon = lib.editors.gbase.R.drawable.ic_table_border,
        text = text,
        enabled = enabled,
    )
}
