/*
 * Serializable pairing of an id string with a Comment.
 */
package lib.editors.gbase.managers.comments

import kotlinx.serialization.Serializable
import lib.editors.base.data.comments.Comment

@Serializable
data class ChangesComment(
    val id: String,
    val comment: Comment,
)
