/*
 * Immutable holder of a language code with display and example text.
 */
package lib.editors.gcells.managers.tools

data class FormulaUi(
    val lang: String,
    val display: String,
    val example: String
)
