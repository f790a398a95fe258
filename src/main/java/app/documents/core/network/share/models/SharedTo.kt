package app.documents.core.network.share.models

import app.documents.core.model.login.Group
import kotlinx.serialization.Serializable

/** Whom a share is given to: a user (id, userName, email), a group (id, name) or an external link (id, name as its title, shareLink). */
@Serializable
data class SharedTo(
    val id: String = "",
    val userName: String = "",
    val name: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val groups: List<Group> = emptyList(),
    val shareLink: String = ""
)
