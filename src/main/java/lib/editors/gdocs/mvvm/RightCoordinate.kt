/*
 * Serializable holder for a nullable integer array result.
 */
package lib.editors.gdocs.mvvm

import kotlinx.serialization.Serializable

@Serializable
data class RightCoordinate(
    val result: Array<Int>?
) {
}
