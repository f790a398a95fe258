/*
 * Wraps a single Short under the key result for kotlinx serialization.
 */
package lib.editors.gcells.viewmodels

import kotlinx.serialization.Serializable

@Serializable
private data class ShortResult(
    val result: Short
)
