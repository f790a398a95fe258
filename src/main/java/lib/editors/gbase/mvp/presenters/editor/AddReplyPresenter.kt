/*
 * Presents adding or editing a reply under one parent comment. init must get the parent's JSON
 * first, because addReply and getParentCommentText read it. Each change loads the stored comment,
 * changes its replies array and returns the whole comment to the view as JSON through
 * onSetComment.
 */
package lib.editors.gbase.mvp.presenters.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import lib.editors.base.data.comments.CommentsDao
import lib.editors.base.data.comments.Reply
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.comments.UiComment
import lib.editors.gbase.mvp.models.comments.UiReply
import lib.editors.gbase.mvp.views.editor.AddReplyView

import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

@InjectViewState
class AddReplyPresenter(
    private val commentsDao: CommentsDao,
    private val editorsPreferenceTool: EditorsPreferenceTool
) : MvpPresenter<AddReplyView>() {

    val userNameFlow: StateFlow<String> = flow<String> {
        val documentInfo = editorsPreferenceTool.documentInfo
        val userName = documentInfo?.editorConfig?.user?.name
        emit(userName ?: "")
    }.stateIn(presenterScope, SharingStarted.Eagerly, "")

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var uiComment: UiComment

    /**
     * A missing commentJson throws at once. A present replyJson opens the edit form with that
     * reply, and otherwise the add form opens.
     */
    fun init(replyJson: String?, commentJson: String?) {
        commentJson?.let {
            uiComment = Json.decodeFromString<UiComment>(it)
            presenterScope.launch {
                replyJson?.let { json ->
                    viewState.initEditReply(Json.decodeFromString<UiReply>(json))
                } ?: viewState.initAddReply()
            }
        } ?: throw Exception("Comment can`t be null")
    }

    fun updateReply(uiReply: UiReply) {
        presenterScope.launch {
            // A null parentId is looked up as "", and a comment that is not found ends the update
            // with no view call.
            val comment = (commentsDao.getCommentById(uiReply.parentId ?: "") ?: return@launch)
                .apply {
                    // Replies are identified by their position in the comment
                    val listReply = replies.mapIndexed { index, reply ->
                        reply.apply { id = index.toString() }
                    }.toMutableList()
                    // The reply is matched by its position string: with three replies, "1" is the
                    // second one. If nothing matches, the renumbered list is still stored and
                    // sent.
                    listReply.find { it.id == uiReply.id }?.let { oldReply ->
                        val index = listReply.indexOf(oldReply)
                        listReply[index] = oldReply.apply {
                            userName = uiReply.userName
                            text = uiReply.text
                            date = uiReply.date
                        }
                    }
                    // Replaces the whole array. The matched reply was already changed in place by
                    // apply.
                    this.replies = listReply.toTypedArray()
                }

            withContext(Dispatchers.Main) {
                viewState.onSetComment(Json.encodeToString(comment))
            }
        }
    }

    /**
     * Appends to the end, stamped with the current time in milliseconds, on the comment given to
     * init.
     */
    fun addReply(text: String, userName: String) {
        presenterScope.launch {
            val comment = (commentsDao.getCommentById(uiComment.id) ?: return@launch).apply {
                val listReplies = replies.toMutableList()
                listReplies.add(
                    Reply(
                        userName = userName,
                        text = text,
                        date = System.currentTimeMillis()
                    )
                )
                replies = listReplies.toTypedArray()
            }

            withContext(Dispatchers.Main) {
                viewState.onSetComment(Json.encodeToString(comment))
            }
        }
    }

    /**
     * Returns "" when the parent comment has no text.
     */
    fun getParentCommentText(): String {
        return uiComment.text ?: ""
    }
}
