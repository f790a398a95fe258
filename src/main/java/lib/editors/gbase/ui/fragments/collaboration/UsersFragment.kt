/*
 * Shows the document's collaborators in a settings-style screen. The current user's id is read
 * once from stored document info. It is passed to UsersViewModel as its Koin parameter and to
 * UsersScreen, which marks that user in the list. Back presses are always consumed.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentManager
import app.util.performTransaction as showFragment
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvvm.UsersViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class UsersFragment : BaseComposeSettingsFragment(R.string.collaboration_users), KoinComponent {

    companion object {
        val TAG: String = UsersFragment::class.java.simpleName

        fun newInstance(): UsersFragment = UsersFragment()

        fun show(manager: FragmentManager?) {
            manager?.showFragment(newInstance(), R.id.fragmentContainer, TAG, true)
        }
    }

    private val preferenceTool: EditorsPreferenceTool by inject()
    /**
     * This is null if the document info, its editor config or its user is missing. It is lazy, so
     * preferences are read on first use rather than at construction.
     */
    private val currentUserId by lazy { preferenceTool.documentInfo?.editorConfig?.user?.id }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<UsersViewModel>(parameters = {
            parametersOf(currentUserId)
        })
        // The state starts as an empty list, so UsersScreen shows its no-users message until the
        // flow first emits.
        val users = viewModel.users.collectAsState(emptyList())

        UsersScreen(
            users = users.value,
            currentUserId = currentUserId
        )
    }

    override fun onBackPressed(): Boolean {
        backStack()
        return true
    }
}
