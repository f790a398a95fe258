/*
 * Builds a popup menu of sheet actions anchored to a view, with items chosen by the workbook and
 * sheet protection flags. The caller supplies a listener that receives the clicked item id and
 * group id; hidden sheets are listed in a submenu under HIDE_GROUP. Dismissing the menu removes
 * the click listener.
 */
package lib.editors.gcells.ui.context

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu

import lib.editors.cells.data.Sheet
import lib.editors.gcells.R

class SheetContextMenu(context: Context, anchor: View) : PopupMenu(context, anchor, Gravity.START) {

    companion object {
        const val MAIN_GROUP = 0

        const val DELETE = 0
        const val RENAME = 1
        const val DUPLICATE = 2
        const val HIDE = 3
        const val TAB_COLOR = 5
        private const val HIDE_SHEETS = 4
        /**
         * Sheet entries use the sheet id as their item id, so a sheet with id 2 clicks as itemId
         * 2, just like DUPLICATE. Callers must check the group id to tell actions from sheets.
         */
        const val HIDE_GROUP = 1
        const val MOVE = 6
        const val PROTECT = 7
        const val UNPROTECT = 8
    }

    /**
     * Each call appends items, so binding one instance twice lists every entry twice. A protected
     * workbook structure leaves only the sheet protection item.
     */
    fun bind(
        sheets: List<Sheet>?,
        isDelete: Boolean,
        isProtectedWorkbook: Boolean,
        isProtectedSheet: Boolean,
        listener: (Int, Int) -> Unit
    ) {
        // The third argument is the sort order, not the insertion position, so order 6 puts
        // protection last even though it is added first.
        if (isProtectedSheet) menu.add(MAIN_GROUP, UNPROTECT, 6, R.string.context_protection_unprotect_sheet)
        else menu.add(MAIN_GROUP, PROTECT, 6, R.string.context_protection_protect_sheet)
        if (!isProtectedWorkbook) addStructureItems(sheets, isDelete)

        setOnMenuItemClickListener {
            // Returning true marks the click as handled.
            listener.invoke(it.itemId, it.groupId)
            true
        }
        show()
    }

    private fun addStructureItems(sheets: List<Sheet>?, isDelete: Boolean) {
        //Rename
        menu.add(MAIN_GROUP, RENAME, 1, R.string.cells_rename_sheet)
        //Duplicate
        menu.add(MAIN_GROUP, DUPLICATE, 2, R.string.cells_duplicate_sheet)
        //Move
        menu.add(MAIN_GROUP, MOVE, 3, R.string.cells_move_sheet)
        //Tab color
        menu.add(MAIN_GROUP, TAB_COLOR, 5, R.string.cells_setting_tab_color)
        //Delete + hide
        if (isDelete) {
            // Order 0 puts Delete first. Hide shares order 4 with the show-sheets submenu.
            menu.add(MAIN_GROUP, DELETE, 0, R.string.cells_delete_sheet)
            menu.add(MAIN_GROUP, HIDE, 4, R.string.cells_hide_sheet)
        }

        //Show hidden sheets
        if (!sheets.isNullOrEmpty()) {
            val sub = menu.addSubMenu(MAIN_GROUP, HIDE_SHEETS, 4, R.string.cells_show_sheet)
            sheets.forEach {
                // Every sheet with a null id gets -1, so those entries cannot be told apart by
                // item id.
                sub.add(HIDE_GROUP, it.id?.toInt() ?: -1, 0, it.name)
            }
        }
    }

    override fun dismiss() {
        // After dismissal the popup no longer holds the caller's lambda, so later clicks reach
        // nothing.
        super.dismiss()
        setOnMenuItemClickListener(null)
    }
}
