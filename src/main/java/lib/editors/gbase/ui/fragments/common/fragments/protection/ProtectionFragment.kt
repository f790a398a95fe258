/*
 * Hosts a Compose navigation graph with a mode-choice route and a password route. The password
 * route's Boolean argument picks encryption or protection. Each password route gets its own
 * ProtectionViewModel, created with that flag. The screen reacts to the view model's one-off
 * effects: a mismatch sets an error text, and either success leaves the route. The argument set by
 * newInstance decides where the graph starts.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.util.performTransaction
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.mvvm.ProtectionEffect
import lib.editors.gbase.mvvm.ProtectionEvent
import lib.editors.gbase.mvvm.ProtectionViewModel
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * File encryption and, where the editor offers it (Docs), document protection. Without document
 * protection the screen opens straight on the encryption form.
 */
open class ProtectionFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {
        val withDocument = arguments?.getBoolean(KEY_DOCUMENT_PROTECTION) == true
        // The encryption start route is written with its argument filled in, as "Protection/true",
        // so it matches the pattern registered below.
        AppNavHost(startDestination = if (withDocument) ROUTE_MAIN else "$ROUTE_PROTECTION/true") {
            composable(ROUTE_MAIN) {
                ProtectionModeScreen(onBackClick = ::backStack)
            }
            composable(
                "$ROUTE_PROTECTION/{$ARG_ENCRYPT}",
                arguments = listOf(navArgument(ARG_ENCRYPT) { type = NavType.BoolType })
            ) { entry ->
                val isEncrypt = entry.arguments?.getBoolean(ARG_ENCRYPT) ?: true
                ProtectionContent(isEncrypt, onBack = { popBackStack() })
            }
        }
    }

    @Composable
    protected fun ProtectionContent(isEncrypt: Boolean, onBack: () -> Unit) {
        // The key includes the mode, so the encryption and protection routes each get a view model
        // created with their own parameter.
        val viewModel: ProtectionViewModel = koinViewModel(key = "$ROUTE_PROTECTION/$isEncrypt") { parametersOf(isEncrypt) }
        val state = viewModel.protectionState.collectAsState()
        // The error starts as an empty string rather than null, and VerifyError sets the mismatch
        // message. The state object itself is handed to ProtectionMainScreen, which can read and
        // change it too.
        val errorState = remember { mutableStateOf<String?>("") }
        // Keyed on the view model, so collection restarts only when a different instance is
        // returned.
        LaunchedEffect(viewModel) {
            viewModel.protectionEffect.collect { effect ->
                when (effect) {
                    ProtectionEffect.VerifyError -> errorState.value = getString(R.string.context_protection_password_not_match)
                    // Both kinds of success leave through the same onBack that the back button
                    // uses.
                    ProtectionEffect.SuccessProtect, is ProtectionEffect.SuccessEncrypt -> onBack()
                }
            }
        }
        ProtectionMainScreen(
            state = state.value,
            errorState = errorState,
            onBackClick = onBack,
            onAcceptClick = { password, verify -> viewModel.obtainEvent(ProtectionEvent.AcceptPassword(password, verify)) },
            onProtectionEnable = { viewModel.obtainEvent(ProtectionEvent.SetProtectionEnabled(it)) },
            onEditType = { viewModel.obtainEvent(ProtectionEvent.SetEditType(it)) }
        )
    }

    companion object {
        private val TAG: String = ProtectionFragment::class.java.simpleName
        private const val KEY_DOCUMENT_PROTECTION = "KEY_DOCUMENT_PROTECTION"
        private const val ROUTE_MAIN = "Main"
        private const val ROUTE_PROTECTION = "Protection"
        private const val ARG_ENCRYPT = "isEncrypt"

        fun newInstance(withDocumentProtection: Boolean = false): ProtectionFragment =
            ProtectionFragment().withArguments(KEY_DOCUMENT_PROTECTION to withDocumentProtection)

        fun show(fragmentManager: FragmentManager, withDocumentProtection: Boolean = false) {
            // Shown in the activity's fragmentContainer, tagged with the class name.
            fragmentManager.performTransaction(newInstance(withDocumentProtection), R.id.fragmentContainer, TAG)
        }
    }
}
