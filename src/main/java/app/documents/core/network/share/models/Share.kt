/*
 * One share of an item. A non-empty shareLink makes it a link; otherwise a name with no userName
 * makes it a group.
 */
package app.documents.core.network.share.models

import app.documents.core.model.cloud.Access
import kotlinx.serialization.Serializable

@Serializable
data class Share(
    val access: Int = Access.None.code,
    val sharedTo: SharedTo = SharedTo(),
    val isOwner: Boolean = false,
    val isInternal: Boolean = false
) {
    val isLink: Boolean get() = sharedTo.shareLink.isNotEmpty()
    val isGroup: Boolean get() = !isLink && sharedTo.userName.isEmpty() && sharedTo.name.isNotEmpty()
}
