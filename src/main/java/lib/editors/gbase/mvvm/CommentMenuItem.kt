/*
 * Defines the entries of a comment's context menu, each carrying the string resource used as its
 * title.
 */
package lib.editors.gbase.mvvm

import androidx.annotation.StringRes
import lib.editors.gbase.R

/**
 * Items for Comments menu
 * @param title Resource id
 */
sealed class CommentMenuItem private constructor(@param:StringRes val title: Int) {

    data object AddReply : CommentMenuItem(title = R.string.collaboration_add_reply)
    /**
     * An open comment offers closing it, and a closed one offers reopening it.
     */
    data class Resolve(val isOpen: Boolean) : CommentMenuItem(
        title = if (isOpen) R.string.collaboration_comment_close else R.string.collaboration_comment_reopen
    )
    data object Edit : CommentMenuItem(title = R.string.popup_settings_edit)
    data object Delete : CommentMenuItem(title = R.string.popup_delete)

    companion object {
        /**
         * Returns the menu in display order: reply, resolve or reopen, edit, delete. Resolve is
         * created anew for each call to match the comment's current open state.
         */
        fun values(isCommentOpen: Boolean): Array<CommentMenuItem> {
            return arrayOf(AddReply, Resolve(isCommentOpen), Edit, Delete)
        }
    }
}
