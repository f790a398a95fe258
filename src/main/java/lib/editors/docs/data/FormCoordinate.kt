/*
 * Holds an integer x, y position plus type, serializable with kotlinx.serialization.
 */
package lib.editors.docs.data

import kotlinx.serialization.Serializable

@Serializable
data class FormCoordinate(val x: Int, val y: Int, val type: Int)
