/*
 * Shows the spreadsheet protection settings as a fragment whose Compose content is a small
 * navigation graph with a menu screen plus screens for file encryption, workbook protection and
 * sheet protection. The menu reads its state from a Koin-provided ProtectionViewModel. Protect
 * actions on the menu navigate to another screen, while unprotect actions and option changes go
 * straight to the view model. Sub-screens go back through the nav controller, and the workbook and
 * sheet screens call dismiss once saved. Callers open the fragment through the companion show
 * method.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.util.DeviceUtils
import app.util.FragmentTransactions
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionFragment
import lib.editors.gcells.mvvm.ProtectionViewModel
import lib.editors.gcells.ui.views.compose.protection.CellsProtectionScreen
import lib.editors.gcells.ui.views.compose.protection.SheetProtectionScreen
import lib.editors.gcells.ui.views.compose.protection.WorkbookProtectionScreen
import app.util.popBackStackWhenResumed
import org.koin.androidx.compose.koinViewModel

class CellsProtectionEditorFragment : ProtectionFragment() {

    /**
     * Shows the snackbar on the activity's root content view rather than inside this fragment, so
     * it is anchored to the whole window.
     */
    private fun showActivitySnackbar(@StringRes messageId: Int) {
        val message = resources.getString(messageId)
        lib.toolkit.base.managers.utils.UiUtils.getSnackBar(requireActivity().findViewById<android.view.View>(android.R.id.content)!!).setText(message).show()
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        val navController = rememberNavController()
        val viewModel: ProtectionViewModel = koinViewModel()
        // Collects state only while the lifecycle is at least started, and each new emission
        // recomposes the menu screen.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val context = LocalContext.current
        NavHost(
            navController = navController,
            startDestination = ProtectionMenu
        ) {
            composable<ProtectionMenu> {
                // The trailing lambda reports messages: tablets show a snackbar, phones pass the
                // text to the activity, and the message is dropped if the activity is not an
                // IEditorEventHandler.
                CellsProtectionScreen(
                    protectionState = state,
                    onBack = this@CellsProtectionEditorFragment::backStack,
                    onEncryptFile = { navController.navigate(EncryptFile) },
                    onProtectWorkbook = { navController.navigate(ProtectWorkbook) },
                    onProtectSheet = { navController.navigate(ProtectSheet) },
                    unprotectWorkbook = viewModel::unprotectWorkbook,
                    unprotectSheet = viewModel::unprotectSheet,
                    setEnableOption = viewModel::setEnableOption
                ) { msgId ->
                    if (DeviceUtils.isTablet(context)) {
                        showActivitySnackbar(msgId)
                    } else {
                        (activity as? lib.editors.gbase.ui.interfaces.IEditorEventHandler)?.onMessage(getString(msgId))
                    }
                }
            }
            composable<EncryptFile> {
                ProtectionContent(true, navController::popBackStackWhenResumed)
            }
            composable<ProtectWorkbook> {
                // Saving here closes the whole fragment, not just this destination.
                WorkbookProtectionScreen(
                    onBack = navController::popBackStackWhenResumed,
                    onSavedSuccessfully = ::dismiss
                )
            }
            composable<ProtectSheet> {
                // Tablets get a close button, following the device type.
                val isTablet = DeviceUtils.isTablet(requireContext())
                SheetProtectionScreen(
                    isClose = isTablet,
                    onBack = navController::popBackStackWhenResumed,
                    onSavedSuccessfully = ::dismiss
                )
            }
        }
    }

    companion object {
        private val TAG = CellsProtectionEditorFragment::class.java.simpleName
        private fun newInstance() = CellsProtectionEditorFragment()

        fun show(fragmentManager: FragmentManager?) {
            // A null manager makes this a no-op, and each call builds a fresh instance tagged with
            // the class's simple name.
            fragmentManager?.let { FragmentTransactions.performTransaction(it, newInstance(), R.id.fragmentContainer, TAG, true) }
        }
    }
}
