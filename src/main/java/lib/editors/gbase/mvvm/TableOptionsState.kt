/*
 * Immutable snapshot of table option values, each defaulting to false, zero or null.
 */
package lib.editors.gbase.mvvm

data class TableOptionsState(
   val isFitContent: Boolean = false,
   val cellMargins :Float = 0f,
   val columnWidth :Double? = null,
   val rowHeight : Double? = null,
   val wrapText: Boolean = false,
)
