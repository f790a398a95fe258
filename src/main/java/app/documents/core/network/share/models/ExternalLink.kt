package app.documents.core.network.share.models

import kotlinx.serialization.Serializable

/** An external link of an item, as a link share gives it. */
@Serializable
data class ExternalLink(
    val id: String = "",
    val title: String = "",
    val access: Int = 0,
    val shareLink: String = "",
    val isInternal: Boolean = false
) {
    companion object {
        fun of(share: Share) = ExternalLink(share.sharedTo.id, share.sharedTo.name, share.access, share.sharedTo.shareLink, share.isInternal)
    }
}
