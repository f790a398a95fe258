package lib.editors.gbase.managers.utils

import lib.editors.base.data.comments.Comment
import lib.editors.gbase.models.types.asc_CCommentData

/** Mentions in comment text are written "+email" or "@email". */
object CommentsUtils {

    private val mention = Regex("""[+@]([^\s@+]+@[^\s@]+\.[^\s@]+)""")

    /** Emails mentioned in [comment] that [oldComment] did not mention yet. */
    fun pickEmails(comment: String, oldComment: String = ""): Set<String> =
        emails(comment) - emails(oldComment)

    private fun emails(text: String): Set<String> =
        mention.findAll(text).map { it.groupValues[1].trimEnd('.', ',', ';', ':') }.toSet()
}

/** A comment as the core's JSON gives it, in the SDK's comment type; replies are tagged with their parent. */
fun Comment.toAscCCommentData(): asc_CCommentData = asc_CCommentData(
    id = id,
    guid = guid,
    userId = userId,
    userName = userName,
    time = date?.toString(),
    quoteText = quoteText,
    text = text,
    solved = solved,
    replies = replies.map { reply ->
        asc_CCommentData(id = reply.id, userId = reply.userId, userName = reply.userName, text = reply.text,
            time = reply.date?.toString(), masterCommentId = reply.parentId ?: id)
    }
)
