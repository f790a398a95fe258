/*
 * Immutable table request holding a style name and column and row counts, all of them required.
 */
package lib.editors.base.data

class InsertTable (val style: String, val columns: Int, val rows: Int)
