/*
 * Pairs display text with its value; decoding needs both keys present.
 */
package lib.editors.docs.data

import kotlinx.serialization.Serializable

@Serializable
data class FormsKeys(
    val displayValue: String,
    val value: String,
)
