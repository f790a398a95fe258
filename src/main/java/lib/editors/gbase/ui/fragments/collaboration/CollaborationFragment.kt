/*
 * Shows the collaboration menu with an online-members panel and share, comments and review
 * entries. CollaborationFragment collects CollaborationViewModel state and passes it, with click
 * handlers, to CollaborationScreen, which decides from that state and the host activity which
 * entries appear. Comments opens CommentsFragment with the sheet id from the arguments, users
 * opens UsersFragment, and share and review hand off to the editor or the host activity.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ListDivider as divider
import app.ui.membersPanel
import app.ui.titledItem
import app.ui.titledItemDefaults
import app.util.performTransaction
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvvm.CollaborationState
import lib.editors.gbase.mvvm.CollaborationViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.interfaces.IReviewActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.component.KoinComponent

class CollaborationFragment : BaseComposeSettingsFragment(R.string.collaboration_title),
    KoinComponent {

    /**
     * Null when the host context does not implement IReviewActivity, which hides the review entry.
     */
    private val reviewActivity: IReviewActivity? by lazy { requireContext() as? IReviewActivity }
    private val editorResources: EditorResources by inject()

    @Composable
    override fun ComposeContent() {

        // Clicks route as follows: comments opens CommentsFragment with the sheet_id argument,
        // share closes this menu before asking the editor for share settings of the state's
        // extension, and users opens UsersFragment on the parent fragment manager.
        val viewModel: CollaborationViewModel = koinViewModel()
        val state by viewModel.state.collectAsState()
        // Defaults to false when there is no review activity.
        val showReviewItem = reviewActivity?.shouldShowReviewItem() ?: false

        // The first parameter of CollaborationScreen keeps its default value
        CollaborationScreen(
            state = state,
            reviewVisible = showReviewItem,
            onCommentsClick = {
                val sheetId = arguments?.getString("sheet_id")
                showFragment(CommentsFragment.newInstance(sheetId))
            },
            onShareClick = {
                dismiss()
                editor.showShareSettings(state.extension)
            },
            onUsersClick = {
                UsersFragment.show(parentFragmentManager)
            },
            onReviewClick = {
                if (!isTablet()) {
                    // Off tablets the menu closes before the review screen opens; on tablets it
                    // stays visible.
                    dismiss()
                }
                reviewActivity?.openReviewFragment(this)
            }
        )
    }

    companion object {
        val TAG: String = CollaborationFragment::class.java.simpleName
        fun newInstance(sheetId: String? = null) = CollaborationFragment().withArguments(
            "sheet_id" to sheetId
        )

        /**
         * Shows the menu with no sheet id, so the comments entry then passes null to
         * CommentsFragment.
         */
        fun show(fm: FragmentManager?) {
            fm?.performTransaction(
                newInstance(),
                R.id.fragmentContainer,
                TAG,
                false
            )
        }
    }
}

@Composable
internal fun CollaborationScreen(
    modifier: Modifier = Modifier,
    state: CollaborationState,
    reviewVisible: Boolean,
    onCommentsClick: () -> Unit,
    onShareClick: () -> Unit,
    onUsersClick: () -> Unit,
    onReviewClick: () -> Unit,
) {
    AppScaffold {
        NestedColumn {
            // The members panel and its divider appear only when the state has a current user.
            if (state.currentUser != null) {
                membersPanel(
                    modifier = Modifier.height(64.dp),
                    currentUser = state.currentUser,
                    users = state.onlineUsers,
                    onClick = onUsersClick,
                )
                divider()
            }
            if (state.shareVisible) {
                titledItemDefaults(
                    titleRes = R.string.context_settings_share,
                    iconId = getKoin().get<EditorResources>().getIcon("ic_collaboration"),
                    onClick = onShareClick,
                )
            }
            // The comments entry is always shown, while share and review depend on
            // state.shareVisible and reviewVisible. Icons are looked up from EditorResources
            // through Koin on each composition.
            titledItemDefaults(
                titleRes = R.string.collaboration_comments,
                iconId = getKoin().get<EditorResources>().getIcon("ic_comment"),
                onClick = onCommentsClick,
            )
            if (reviewVisible) {
                titledItemDefaults(
                    titleRes = R.string.collaboration_review,
                    iconId = getKoin().get<EditorResources>().getIcon("ic_review"),
                    onClick = onReviewClick,
                )
            }
        }
    }
}

@Composable
@Preview
private fun CollaborationScreenPreview(
    modifier: Modifier = Modifier,
) {
    DocsTheme {
    }
}
