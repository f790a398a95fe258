/*
 * Holds one table edit request: add or remove a row or column.
 */
package lib.editors.base.data

class TableInsertDeleteRowColumn(
        val above: Boolean,
        val isAdd: Boolean,
        val type: Int
) {
    companion object {
        const val TYPE_COLUMN = 1
        const val TYPE_ROW = 2
    }
}
