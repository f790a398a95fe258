/*
 * Serializable wrapper holding a single footnote property under the key result.
 */
package lib.editors.gdocs.mvvm

import kotlinx.serialization.Serializable

@Serializable
data class FootnoteResult(
    val result: FootnoteProperty
)
