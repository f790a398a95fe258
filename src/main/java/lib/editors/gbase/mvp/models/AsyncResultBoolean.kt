/*
 * Serializable holder for a boolean result that defaults to false.
 */
package lib.editors.gbase.mvp.models

import kotlinx.serialization.Serializable

@Serializable
data class AsyncResultBoolean(
    val result: Boolean = false
)
