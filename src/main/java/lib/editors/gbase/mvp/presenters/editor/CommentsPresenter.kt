/*
 * Turns stored comments into view updates and into JSON change payloads for the view to apply.
 * Loading either fetches one comment by id or keeps collecting the full comment stream, filtered
 * by the sheet index. Menu ids are routed to edit, reply, delete and resolve actions. Each action
 * reads the comment from the DAO inside a presenterScope coroutine, then calls the view on the
 * Main dispatcher.
 */
package lib.editors.gbase.mvp.presenters.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

import lib.editors.base.data.FunctionObject
import lib.editors.base.data.comments.CommentsDao
import lib.editors.gbase.managers.comments.CommentsController
import lib.editors.gbase.mvp.models.comments.UiComment
import lib.editors.gbase.mvp.models.comments.UiReply
import lib.editors.gbase.mvp.models.comments.toUi
import lib.editors.gbase.mvp.views.editor.CommentsView

import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

@InjectViewState
class CommentsPresenter(
    private val sheetIndex: Int? = null,
    private val commentId: String? = null,
    private val commentsDao: CommentsDao) : MvpPresenter<CommentsView>() {

    /**
     * Comment-menu ids (0–4) and reply-menu ids (0–1) share values, so they only mean something to
     * the click method that receives them.
     */
    companion object {
        const val ID_EDIT = 0
        const val ID_ADD_REPLY = 1
        const val ID_DELETE_COMMENT = 2
        const val ID_CLOSE = 3
        const val ID_OPEN = 4

        const val ID_EDIT_REPLY = 0
        const val ID_DELETE_REPLY = 1
        val TAG: String = CommentsPresenter::class.java.simpleName
    }

    /**
     * With commentId set, at most one result is sent, and none if the comment is missing.
     * Otherwise collect keeps this coroutine running and resends each emitted list. Any exception
     * sends an empty list instead.
     */
    fun getComments() {
        presenterScope.launch {
            try {
                if (commentId != null) {
                    val d = commentsDao.getCommentById(commentId)
                    if (d != null) {
                        viewState.onComments(d.toUi())
                    }
                } else {
                    commentsDao.getAllComments().collect {
                        viewState.onComments(it.toUi(sheetIndex))
                    }
                }
            } catch (e: Exception) {
                viewState.onComments(ArrayList())
            }
        }
    }

    /**
     * The change JSON is built from the stored comment copied with solved = isAccept, not from
     * uiComment. A missing comment throws at !!, and the empty catch means the view gets nothing.
     */
    fun acceptComment(uiComment: UiComment, isAccept: Boolean) {
        presenterScope.launch {
            try {
                val comment = commentsDao.getCommentById(uiComment.id)!!
                val strChange = CommentsController.getChangeCommentJson(comment.copy(solved = isAccept), false)
                withContext(Dispatchers.Main) {
                    viewState.updateComment(uiComment)
                    viewState.onSetComment(strChange)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * For example, ID_CLOSE (3) calls acceptComment with true, marking the comment solved. Ids
     * outside 0–4 do nothing.
     */
    fun commentMenuClick(menuId: Int, item: UiComment) {
        when (menuId) {
            ID_EDIT -> viewState.onEditComment(Json.encodeToString(item))
            ID_ADD_REPLY -> viewState.onAddReply(Json.encodeToString(item))
            ID_DELETE_COMMENT -> deleteComment(item)
            ID_CLOSE -> acceptComment(item, true)
            ID_OPEN -> acceptComment(item, false)
        }
    }

    fun replyMenuClick(itemId: Int, item: UiReply, parentComment: UiComment?) {
        when (itemId) {
            ID_EDIT_REPLY -> viewState.onEditReply(Json.encodeToString(item), Json.encodeToString(parentComment))
            ID_DELETE_REPLY -> deleteReply(item)
        }
    }

    private fun deleteComment(uiComment: UiComment) {
        presenterScope.launch {
            val comment = commentsDao.getCommentById(uiComment.id) ?: return@launch
            // Wraps asc_removeComment with the stored comment's id as its single argument, then
            // serializes it for the view together with uiComment.
            val fObj = FunctionObject("asc_removeComment", arrayOf<JsonElement>(JsonPrimitive(comment.id)), false)
            withContext(Dispatchers.Main) {
                viewState.onCommentDelete(Json.encodeToString(fObj), uiComment)
            }
        }
    }

    private fun deleteReply(item: UiReply) {
        presenterScope.launch {
            // If the parent comment is not found, the coroutine ends without notifying the view.
            val comment = commentsDao.getCommentById(item.parentId ?: "") ?: return@launch
            withContext(Dispatchers.Main) {
                // For example, id "1" removes the second reply. A null id becomes -1, so the index
                // lookup throws; the catch leaves the replies unchanged, yet onReplyDelete below
                // is still sent.
                try {
                    // The reply id is its index in the parent comment's replies
                    val sel = comment.replies[item.id?.toInt() ?: -1]
                    val list = comment.replies.toMutableList()
                    list.remove(sel)
                    comment.replies = list.toTypedArray()
                } catch (e: Exception) {
                }
                viewState.onReplyDelete(item, CommentsController.getChangeCommentJson(comment, true))
            }
        }
    }
}
