/*
 * Holds a formula's description, argument list and argument explanations, read from short JSON
 * keys.
 */
package lib.editors.gcells.mvp.models.cells

import kotlinx.serialization.Serializable
import org.json.JSONObject

@Serializable
data class LocalizedFormulaDesc(
    val desc: String,
    val args: String,
    val argsDesc: String
) {
    companion object {
        private const val FORMULA_ARGUMENTS = "a"
        private const val FORMULA_ARGUMENTS_DESCRIPTION = "ad"
        private const val FORMULA_DESCRIPTION = "d"

        /**
         * getString throws when a key is missing, and runCatching turns that into null, so a
         * partial object yields no description at all.
         */
        fun from(json: JSONObject): LocalizedFormulaDesc? =
            runCatching {
                LocalizedFormulaDesc(
                    json.getString(FORMULA_DESCRIPTION),
                    json.getString(FORMULA_ARGUMENTS),
                    json.getString(FORMULA_ARGUMENTS_DESCRIPTION)
                )
            }.getOrNull()
    }
}
