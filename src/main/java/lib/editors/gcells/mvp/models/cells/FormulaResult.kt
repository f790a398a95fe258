/*
 * Serializable pair of a formula name and an integer type code.
 */
package lib.editors.gcells.mvp.models.cells

import kotlinx.serialization.Serializable

@Serializable
data class FormulaResult(
    val name: String,
    val type: Int
)
