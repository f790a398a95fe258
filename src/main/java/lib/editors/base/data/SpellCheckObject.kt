/*
 * Serializable envelope tagging SpellCheckData with a type, defaulting to spellCheck.
 */
package lib.editors.base.data

import kotlinx.serialization.Serializable

@Serializable
data class SpellCheckObject(
    val type: String = "spellCheck",
    val spellCheckData: SpellCheckData? = null,
)
