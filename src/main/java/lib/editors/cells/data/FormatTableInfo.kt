/*
 * Immutable holder for a formatted table's name, range and style, plus flags for its style options
 * and for which row, column or table edits apply.
 */
package lib.editors.cells.data

/**
 * Every value must be passed at construction, since none has a default.
 */
class FormatTableInfo (
    val tableName: String,
    val tableRange: String,
    val tableStyleName: String,
    val bandHor : Boolean,
    val bandVer : Boolean,
    val filterButton : Boolean,
    val firstCol : Boolean,
    val firstRow : Boolean,
    val isDeleteColumn : Boolean,
    val isDeleteRow : Boolean,
    val isDeleteTable : Boolean,
    val isInsertColumnLeft : Boolean,
    val isInsertColumnRight : Boolean,
    val isInsertRowAbove : Boolean,
    val isInsertRowBelow : Boolean,
    val lastCol : Boolean,
    val lastRow : Boolean
)
