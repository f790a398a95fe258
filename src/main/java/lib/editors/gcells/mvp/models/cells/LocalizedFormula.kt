/*
 * Serializable formula with a name, a key and an optional description; from builds it from JSON,
 * where malformed description data leaves desc null.
 */
package lib.editors.gcells.mvp.models.cells

import kotlinx.serialization.Serializable
import org.json.JSONObject

@Serializable
data class LocalizedFormula(
    val name: String,
    val key: String,
    val desc: LocalizedFormulaDesc?
) {
    companion object {
        fun from(name: String, key: String, descJson: JSONObject) =
            LocalizedFormula(name, key, LocalizedFormulaDesc.from(descJson))
    }
}
