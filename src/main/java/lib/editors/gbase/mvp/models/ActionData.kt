/*
 * Pairs an action type string with a numeric identifier.
 */
package lib.editors.gbase.mvp.models

data class ActionData(
    val type: String,
    val id: Int
)
