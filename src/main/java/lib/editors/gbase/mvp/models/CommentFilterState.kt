/*
 * Filter, sort key and direction for applyFilter; by default all comments are shown, largest time
 * value first.
 */
package lib.editors.gbase.mvp.models

data class CommentFilterState(
    val filter: CommentFilter = CommentFilter.All,
    val sort: CommentSort = CommentSort.Date,
    val ascending: Boolean = false
)
