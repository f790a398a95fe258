/*
 * Models the comment panel's popup menu as a sealed hierarchy of text items, where the Type passed
 * to the base class sets how each entry behaves. Show comments is a Navigate item holding a nested
 * list of filter choices. Filter items are Select entries, and sort items are Order entries
 * carrying selected and ascending flags. Resolve-all is a plain item that can be disabled. The
 * companion builds the menu from the current CommentFilterState, marking an entry selected when it
 * equals the state's filter or sort.
 */
package lib.editors.gbase.ui.views.compose

import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.CommentFilter
import lib.editors.gbase.mvp.models.CommentFilterState
import lib.editors.gbase.mvp.models.CommentSort

sealed class CommentPopupMenuItem(
    title: Int,
    type: EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type,
    enabled: Boolean = true
) : EditorsPopupMenuItem.EditorsPopupMenuTextItem(title, type, enabled) {

    /**
     * Opens a sub-list instead of acting directly; the nested items travel inside the Navigate
     * type.
     */
    class ShowComments(items: List<CommentPopupMenuItem>) : CommentPopupMenuItem(
        title = R.string.comments_sorting_show_comments,
        type = EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Navigate(items)
    )

    /**
     * Filter options render as selectable entries, and the caller decides which one is selected.
     */
    sealed class Filter(title: Int, type: EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type) :
        CommentPopupMenuItem(title, type) {

        class All(selected: Boolean) : Filter(
            title = R.string.comments_sorting_all,
            type = EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Select(selected)
        )

        class Open(selected: Boolean) : Filter(
            title = R.string.comments_sorting_open,
            type = EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Select(selected)
        )

        class Resolved(selected: Boolean) : Filter(
            title = R.string.comments_sorting_resolved,
            type = EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Select(selected)
        )
    }

    /**
     * Carries no indicator; enabled is passed to the base so the entry can be shown but not acted
     * on.
     */
    class ResolveAllComments(enabled: Boolean) : CommentPopupMenuItem(
        title = R.string.comments_sorting_resolve_all,
        type = EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.None,
        enabled = enabled
    )

    /**
     * Sort entries map to an Order type; getList passes the same ascending value to every sort
     * entry and selects only the one equal to state.sort.
     */
    sealed class Sort(
        title: Int,
        selected: Boolean,
        ascending: Boolean
    ) : CommentPopupMenuItem(
        title = title,
        type = EditorsPopupMenuItem.EditorsPopupMenuTextItem.Type.Order(
            selected,
            ascending
        )
    ) {

        class Date(selected: Boolean, ascending: Boolean) : Sort(
            title = R.string.comments_sorting_date,
            selected = selected,
            ascending = ascending
        )

        class Author(selected: Boolean, ascending: Boolean) : Sort(
            title = R.string.comments_sorting_author,
            selected = selected,
            ascending = ascending
        )

        class DisplayOrder(selected: Boolean, ascending: Boolean) : Sort(
            title = R.string.comments_sorting_display_order,
            selected = selected,
            ascending = ascending
        )
    }

    companion object {

        /**
         * Builds the top-level menu in display order: the show-comments navigator, the date and
         * author sort entries, a divider, then resolve-all. For example, with filter Open, sort
         * Author and ascending true, only Filter.Open and Sort.Author are selected, and both sort
         * entries carry ascending true. The return type is the wider EditorsPopupMenuItem because
         * the divider is not a CommentPopupMenuItem.
         */
        fun getList(
            state: CommentFilterState,
            canResolveAll: Boolean
        ): List<EditorsPopupMenuItem> =
            listOf(
                ShowComments(
                    listOf(
                        Filter.All(
                            selected = state.filter == CommentFilter.All
                        ),
                        Filter.Open(
                            selected = state.filter == CommentFilter.Open
                        ),
                        Filter.Resolved(
                            selected = state.filter == CommentFilter.Resolved
                        )
                    )
                ),
                Sort.Date(
                    selected = state.sort == CommentSort.Date,
                    ascending = state.ascending
                ),
                Sort.Author(
                    selected = state.sort == CommentSort.Author,
                    ascending = state.ascending
                ),
                EditorsPopupMenuItem.EditorsPopupMenuDivider,
                ResolveAllComments(
                    enabled = canResolveAll
                )
            )
    }
}
