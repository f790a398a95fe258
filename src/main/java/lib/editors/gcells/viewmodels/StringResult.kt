/*
 * A serializable wrapper around one nullable result string, visible only within this file.
 */
package lib.editors.gcells.viewmodels

import kotlinx.serialization.Serializable

@Serializable
private data class StringResult(val result: String?)
