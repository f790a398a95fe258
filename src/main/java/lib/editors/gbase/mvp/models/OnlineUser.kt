package lib.editors.gbase.mvp.models

/**
 * Holds a user's ids, name, online flag, color and view flag, all nullable.
 */
data class OnlineUser(
    val id: String?,
    val idOriginal: String?,
    val userName: String?,
    val online: Boolean?,
    val color: String?,
    val view: Boolean?
)
