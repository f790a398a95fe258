/*
 * Holds table settings as nullable fields; a null field carries no value.
 */
package lib.editors.base.data

class TablePr(
        var cellsVAlign: Int? = null,
        var cellBackground: CellBackground? = null
)
