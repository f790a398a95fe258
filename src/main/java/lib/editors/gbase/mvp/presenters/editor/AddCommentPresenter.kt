/*
 * Presents the screen for adding a new comment or editing an existing one, and hands the result to
 * the view as a serialized Comment. A null comment argument selects add mode, while a UiComment
 * JSON string selects edit mode. userNameFlow supplies the current user's name from the stored
 * document info.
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

import lib.editors.base.data.comments.Comment
import lib.editors.base.data.comments.CommentsDao
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.comments.UiComment
import lib.editors.gbase.mvp.views.editor.AddCommentView

import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

@InjectViewState
class AddCommentPresenter(
    private val commentsDao: CommentsDao,
    private val comment: String?,
    private val editorsPreferenceTool: EditorsPreferenceTool
) : MvpPresenter<AddCommentView>() {

    /**
     * Emits a single value: the user name from the editor config, or "" when any part is missing.
     * Eagerly starts it at once, so readers see "" only until that emission.
     */
    val userNameFlow: StateFlow<String> = flow<String> {
        val documentInfo = editorsPreferenceTool.documentInfo
        val userName = documentInfo?.editorConfig?.user?.name
        emit(userName ?: "")
    }.stateIn(presenterScope, SharingStarted.Eagerly, "")

    fun init() {
        when (comment) {
            null -> viewState.initAddComment()
            else -> {
                // Throws if the string is not valid UiComment JSON.
                val uiComment = Json.decodeFromString<UiComment>(comment)
                viewState.initEditComment(uiComment)
            }
        }
    }

    fun updateComment(uiComment: UiComment) {
        presenterScope.launch {
            // Edits start from the stored comment, so fields the form does not show are kept. An
            // unknown id sends nothing to the view.
            val comment = commentsDao.getCommentById(uiComment.id) ?: return@launch
            val newComment = comment.copy(userName = uiComment.userName, text = uiComment.text)
            withContext(Dispatchers.Main) { viewState.updateComment(Json.encodeToString(newComment)) }
        }
    }

    fun addComment(name: String, text: String) {
        // A new comment always starts unsolved, with the name and text the user entered.
        viewState.addComment(
            Json.encodeToString(
                Comment(
                    userName = name,
                    text = text,
                    solved = false
                )
            )
        )
    }
}
