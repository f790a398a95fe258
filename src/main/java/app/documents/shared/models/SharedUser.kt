package app.documents.shared.models

import com.bumptech.glide.load.model.GlideUrl
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A user the opened file is shared with, as MessengerService sends it; the avatar request is added by the client. */
@Serializable
data class SharedUser(
    val id: String = "",
    val displayName: String = "",
    val email: String = "",
    val avatarUrl: String? = null,
    @Transient val avatarGlideUrl: GlideUrl? = null
) {
    fun filterByNameOrEmail(value: String): Boolean =
        displayName.contains(value, ignoreCase = true) || email.contains(value, ignoreCase = true)
}
