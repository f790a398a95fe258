/*
 * Maps a data-layer Comment to a UiComment by copying its fields one to one and turning its
 * replies into UiReply items.
 */
package lib.editors.gbase.mvp.models.comments

import lib.editors.base.data.comments.Comment
import lib.editors.base.data.comments.Reply

object CommentsFactory {

    fun commentToUiComment(comment: Comment): UiComment {
        return UiComment().apply {
            id = comment.id
            date = comment.date
            quoteText = comment.quoteText
            userName = comment.userName
            text = comment.text
            solved = comment.solved
            replies = getUiReplies(comment.replies, comment.id)
        }
    }

    /**
     * A null replies array gives an empty array. Each reply's id is its index as text ("0", "1",
     * ...), so it is unique only within its comment, and parentId ties it back to that comment.
     */
    private fun getUiReplies(replies: Array<Reply>?, parentId: String): Array<UiReply> {
        return replies?.mapIndexed { index, reply ->
            UiReply(index.toString(), reply.userName, reply.text, reply.date, parentId)
        }?.toTypedArray() ?: emptyArray()
    }
}
