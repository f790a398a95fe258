/*
 * Serializable spell-check payload; three ids map to capitalized JSON keys via SerialName.
 */
package lib.editors.base.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every field has a default, so missing keys still decode.
 */
@Serializable
data class SpellCheckData(
    val type: String? = null,
    @SerialName("ParagraphId")
    val paragraphId: Int? = null,
    @SerialName("RecalcId")
    val recalcId: Int? = null,
    @SerialName("ElementId")
    val elementId: Int? = null,
    val usrCorrect: ArrayList<Boolean> = ArrayList(),
    val usrWords: Array<String> = arrayOf(),
    val usrLang: Array<Int> = arrayOf(),
)
