/*
 * Shows an editor's comments screen. It builds a CommentsViewModel from the sheet and comment ids
 * stored in the fragment arguments, then passes the view model's state and filter flows to
 * CommentsScreen. Replying and editing open AddCommentFragment. Deleting, resolving, selecting and
 * moving between comments go to the view model, and the back action goes to backStack.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.util.withArguments
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvvm.CommentMenuItem
import lib.editors.gbase.mvvm.CommentsViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class CommentsFragment : BaseComposeSettingsFragment() {

    companion object {

        val TAG: String = CommentsFragment::class.java.simpleName

        private const val KEY_COMMENT_ID = "key_comment_id"

        const val KEY_SHEET_ID = "sheet_id"

        /**
         * Either id may be null. They are stored under KEY_SHEET_ID and KEY_COMMENT_ID and read
         * back in ComposeContent.
         */
        fun newInstance(sheet: String? = null, commentId: String? = null): CommentsFragment = CommentsFragment().withArguments(
            KEY_SHEET_ID to sheet,
            KEY_COMMENT_ID to commentId,
        )
    }

    private fun addReply(parentCommentId: String) {
        // A null comment with a parent id opens the form as a reply. forTablet is the inverse of
        // isTablet().
        showFragment(AddCommentFragment.newInstance(null, parentCommentId), forTablet = !isTablet())
    }

    private fun editComment(comment: asc_CCommentData) {
        showFragment(AddCommentFragment.newInstance(comment), forTablet = !isTablet())
    }

    @Composable
    override fun ComposeContent() {

        // Keyed on the fragment instance, so one parameter lambda is reused across recompositions.
        // It supplies the sheet id first, then the comment id.
        val args: ParametersDefinition = remember(this) {{
            parametersOf(arguments?.getString(KEY_SHEET_ID), arguments?.getString(KEY_COMMENT_ID))
        }}

        val model = koinViewModel<CommentsViewModel>(parameters = args)

        val state = model.getState().collectAsState()
        val filterState = model.getFilterState().collectAsState()

        val onMenuItemClick = { comment: asc_CCommentData, item: CommentMenuItem ->
            when (item) {
                // A comment with a null id is replied to with an empty parent id.
                CommentMenuItem.AddReply -> addReply(comment.id ?: "")
                CommentMenuItem.Edit -> editComment(comment)
                CommentMenuItem.Delete -> model.delete(comment)
                is CommentMenuItem.Resolve -> model.resolve(comment)
            }
        }

        CommentsScreen(
            state.value,
            filterState.value,
            onMenuItemClick,
            model::onTopbarMenuItemClick,
            model::resolve,
            model::selectComment,
            model::onNextComment,
            model::onPreviousComment,
            ::backStack,
        )
    }
}
