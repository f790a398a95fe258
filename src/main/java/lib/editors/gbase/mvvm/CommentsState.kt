/*
 * Immutable snapshot of comments, edit permission, avatar URLs and selected index, from which it
 * derives whether resolve-all applies.
 */
package lib.editors.gbase.mvvm

import com.bumptech.glide.load.model.GlideUrl
import lib.editors.gbase.models.types.asc_CCommentData

data class CommentsState(
    val comments: List<asc_CCommentData>,
    val canEdit: Boolean,
    val avatarUrls: Map<String, GlideUrl?> = mapOf(),
    val currentCommentIndex: Int? = null
) {

    val canResolveAll: Boolean
        get() {
            return if (canEdit) {
                // A null solved flag counts as unresolved; an empty list yields false.
                comments.any { comment -> comment.solved != true }
            } else {
                false
            }
        }

}
