/*
 * Read-only group of five optional Border values: the four sides plus between.
 */
package lib.editors.base.data

class ParagraphBorders (
    val left: Border?,
    val right: Border?,
    val top: Border?,
    val bottom: Border?,
    val between: Border?
)
