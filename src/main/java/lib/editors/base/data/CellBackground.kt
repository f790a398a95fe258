/*
 * Value holder for a cell background's optional color and integer code.
 */
package lib.editors.base.data

data class CellBackground(
    val color: Color? = null,
    val value: Int? = null
)
