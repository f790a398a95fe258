/*
 * Flattens comments into adapter rows, with each UiComment placed directly before its replies. The
 * list version first sorts the comments by date and can then narrow them to one sheet.
 */
package lib.editors.gbase.mvp.models.comments

import lib.editors.base.data.comments.Comment
import lib.toolkit.base.ui.adapters.holder.ViewType
import java.util.Date

/**
 * Orders comments oldest first. A missing date counts as 0, so undated comments sort ahead of all
 * dated ones.
 */
private val commentComparator = Comparator<Comment> { comment, otherComment ->
    val date = Date(comment.date ?: 0L)
    val otherDate = Date(otherComment.date ?: 0L)
    date.time.compareTo(otherDate.time)
}

fun List<Comment>.toUi(sheetIndex: Int? = null): ArrayList<ViewType> {
    val items: ArrayList<ViewType> = arrayListOf()
    sortedWith(commentComparator)
        .filter(sheetIndex)
        .forEach { comment ->
            val uiComment = CommentsFactory.commentToUiComment(comment)
            items.add(uiComment)
            uiComment.replies?.forEach {
                items.add(it)
            }
        }
    return items
}

fun Comment.toUi(): ArrayList<ViewType> {
    val items = arrayListOf<ViewType>()
    CommentsFactory.commentToUiComment(this).also { comment ->
        items.add(comment)
        comment.replies?.forEach {
            items.add(it)
        }
    }
    return items
}

/**
 * A null sheetIndex keeps every comment. For sheetIndex 2, only comments whose groupName is
 * "sheet2" or "doc" are kept.
 */
private fun List<Comment>.filter(sheetIndex: Int? = null): List<Comment> {
    sheetIndex ?: return this
    return filter { it.groupName == "sheet$sheetIndex" || it.groupName == "doc" }
}
