/*
 * Filters a comment list by resolved state, then sorts the remaining comments by numeric time or
 * user name, ascending or reversed according to the given state; the receiver list is left
 * unchanged.
 */
@file:JvmName("CommentFilterKt")

package lib.editors.gbase.mvp.models

import lib.editors.gbase.models.types.asc_CCommentData

fun List<asc_CCommentData>.applyFilter(state: CommentFilterState): List<asc_CCommentData> {
    val filtered = filter { comment ->
        when (state.filter) {
            CommentFilter.All      -> true
            // A null solved flag counts as open, so Open and Resolved together cover every
            // comment.
            CommentFilter.Open     -> comment.solved != true
            CommentFilter.Resolved -> comment.solved == true
        }
    }

    val comparator = compareBy<asc_CCommentData> { comment ->
        when (state.sort) {
            // A missing or non-numeric time becomes null, which compareBy orders before any
            // number, so such comments come first when ascending and last when reversed.
            CommentSort.Date   -> comment.time?.toLongOrNull()
            CommentSort.Author -> comment.userName
        }
    }.let { if (state.ascending) it else it.reversed() }

    return filtered.sortedWith(comparator)
}
