/*
 * Works as a click handler: when invoked, it passes groupId and the list item's format string to
 * onApply.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import app.localization.CellFormat

private class GroupFormatApplyAction(
    private val onApply: (Int, String) -> Unit,
    private val groupId: Int,
    private val item: CellFormat.ListValueItem
) : () -> Unit {
    override fun invoke() {
        onApply(groupId, item.format)
    }
}
