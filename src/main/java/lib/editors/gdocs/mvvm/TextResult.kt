/*
 * Serializable holder for a string result, null when absent.
 */
package lib.editors.gdocs.mvvm

import kotlinx.serialization.Serializable

@Serializable
data class TextResult(
    val result: String? = null
) {
}
