/*
 * Lists the table row and column commands, pairing each icon name and string resource label with
 * the InsertDeleteTable action it triggers.
 */
package lib.editors.gbase.mvp.models

import androidx.annotation.StringRes
import lib.editors.gbase.R
import lib.editors.gbase.mvvm.InsertDeleteTable

/**
 * The label defaults to 0, which is not a valid Android resource id, so every item that is meant
 * to show text must pass a label.
 */
data class TableActionItem(val icon: String, @StringRes val label: Int = 0, val action: InsertDeleteTable) {

    companion object {

        /**
         * The first argument is true for the four inserts and false for the two deletes. The
         * second is true only for column-right and row-above, and false for both deletes.
         */
        val actions: List<TableActionItem> = listOf(
            TableActionItem(
                icon = "ic_insert_column_left",
                label = R.string.settings_table_insert_column_left,
                action = InsertDeleteTable.Column(true, false),
            ),
            TableActionItem(
                icon = "ic_insert_column_right",
                label = R.string.settings_table_insert_column_right,
                action = InsertDeleteTable.Column(true, true),
            ),
            TableActionItem(
                icon = "ic_insert_row_above",
                label = R.string.settings_table_insert_row_above,
                action = InsertDeleteTable.Row(true, true),
            ),
            TableActionItem(
                icon = "ic_insert_row_below",
                label = R.string.settings_table_insert_row_below,
                action = InsertDeleteTable.Row(true, false),
            ),
            TableActionItem(
                icon = "ic_delete_row",
                label = R.string.settings_table_delete_row,
                action = InsertDeleteTable.Row(false, false)
            ),
            TableActionItem(
                icon = "ic_delete_column",
                label = R.string.settings_table_delete_column,
                action = InsertDeleteTable.Column(false, false)
            )
        )
    }
}
