package lib.editors.gbase.managers.comments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.comments.Comment
import lib.editors.base.data.comments.CommentsDao
import lib.editors.base.data.constants.Events
import lib.editors.base.view.NativeEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps the comments the core reports (one comment, or a batch when the document opens) in the
 * comments database; a single added comment is also announced to the listener.
 */
class CommentsController(private val scope: CoroutineScope, private val listener: CommentsListener) : KoinComponent {

    interface CommentsListener {
        fun onAddComment(commentId: String)
    }

    private val commentsDao: CommentsDao by inject()

    fun onEvent(event: NativeEvent.CommentEvent) {
        scope.launch(Dispatchers.IO) {
            when (event.type) {
                Events.KTEventTypeAddComments.value ->
                    commentsDao.addComments(FunctionObject.jsonBuilder.decodeFromString<List<Comment>>(event.data))
                Events.KTEventTypeAddComment.value -> {
                    val comment = FunctionObject.jsonBuilder.decodeFromString<Comment>(event.data)
                    commentsDao.addComment(comment)
                    withContext(Dispatchers.Main) { listener.onAddComment(comment.id) }
                }
            }
        }
    }

    fun clear() {
        scope.launch(Dispatchers.IO) { commentsDao.clear() }
    }

    companion object {
        /** The call that stores [comment] (with its replies) in the core, as FunctionObject JSON. */
        @JvmStatic
        fun getChangeCommentJson(comment: Comment, notCheckPermission: Boolean): String =
            FunctionObject(
                "asc_changeComment",
                arrayOf(JsonPrimitive(comment.id), FunctionObject.jsonBuilder.encodeToJsonElement(Comment.serializer(), comment)),
                notCheckPermission
            ).toJson()
    }
}
