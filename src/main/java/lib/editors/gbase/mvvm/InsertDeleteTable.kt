/*
 * Describes a table column or row insert or delete and maps it to a JavaScript call name.
 */
package lib.editors.gbase.mvvm

sealed class InsertDeleteTable(
    val type: Int,
    val isAdd: Boolean,
    val above: Boolean
) {

    class Column(isAdd: Boolean, above: Boolean) : InsertDeleteTable(1, isAdd, above)
    class Row(isAdd: Boolean, above: Boolean) : InsertDeleteTable(2, isAdd, above)

    companion object  {

        /**
         * A false isAdd always yields the remove call whatever above is; for example Row(true,
         * false) gives addRowBelow, Column(false, true) gives remColumn.
         */
        fun getJsCallName(action: InsertDeleteTable): String = when (action) {
            is Column -> when {
                action.isAdd && action.above -> "addColumnRight"
                action.isAdd && !action.above -> "addColumnLeft"
                else -> "remColumn"
            }
            is Row -> when {
                action.isAdd && action.above -> "addRowAbove"
                action.isAdd && !action.above -> "addRowBelow"
                else -> "remRow"
            }
        }
    }
}
