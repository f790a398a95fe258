package lib.editors.gbase.ai.ui

import androidx.compose.animation.slideInHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import app.util.performTransaction

import lib.editors.gbase.R
import lib.editors.gbase.ai.viewmodel.AiViewModel
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope

import org.koin.androidx.viewmodel.ext.android.viewModel

class AiProviderSelectionFragment : BaseEditorsComposeFragment() {

    /**
     * One instance serves all three routes, so state set before navigating (a loaded profile,
     * cleared settings) is what the next screen reads.
     */
    private val viewModel: AiViewModel by viewModel()

    companion object {
        const val PROVIDERS_LIST_ROUTE = "providers_list"
        const val PROVIDER_SETUP_ROUTE = "provider_setup"
        // The {profileId} placeholder must match the navArgument name below and the
        // "edit_provider/$profileId" string built in onEdit.
        const val EDIT_PROVIDER_ROUTE = "edit_provider/{profileId}"

        fun show(fragmentManager: FragmentManager) {
            fragmentManager.performTransaction(
                AiProviderSelectionFragment(),
                R.id.fragmentContainer,
                AiProviderSelectionFragment::class.simpleName,
                true
            )
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Start destination: empty → setup wizard, non-empty → providers list
        val startDestination = if (uiState.profiles.isEmpty()) PROVIDER_SETUP_ROUTE else PROVIDERS_LIST_ROUTE

        AppNavHost(
            startDestination = startDestination
        ) {
            // List screen — shown when profiles already exist
            composable(route = PROVIDERS_LIST_ROUTE) {
                // onEdit loads the profile into the view model before navigating, so the editor
                // can start from it.
                ProvidersListScreen(
                    uiState = uiState,
                    onDismiss = { dismiss() },
                    onEdit = { profileId ->
                        viewModel.loadProfileById(profileId)
                        navController?.navigate("edit_provider/$profileId")
                    },
                    onDelete = { id ->
                        viewModel.deleteProfileById(id)
                    },
                    onSetDefault = viewModel::setDefaultProfile,
                    onAddProvider = {
                        viewModel.clearCurrentSettings()
                        navController?.navigate(PROVIDER_SETUP_ROUTE)
                    }
                )
            }

            // Setup wizard — shown when no providers or when adding a new one
            composable(
                route = PROVIDER_SETUP_ROUTE,
                enterTransition = { slideInHorizontally { it } }
            ) {
                ProviderSetupScreen(
                    uiState = uiState,
                    viewModel = viewModel,
                    profile = null,
                    onConnected = {
                        // Go back to the list if any provider is connected, otherwise close
                        if (uiState.connectedProviders.isNotEmpty()) {
                            // If the list is on the back stack, it and the wizard above it are
                            // replaced by one fresh list entry, so Back does not return to the
                            // wizard.
                            navController?.navigate(PROVIDERS_LIST_ROUTE) {
                                popUpTo(PROVIDERS_LIST_ROUTE) { inclusive = true }
                            }
                        } else {
                            // Nothing is connected, so there is no list to return to, and the
                            // whole fragment closes.
                            dismiss()
                        }
                    },
                    onSaveProvider = {
                        viewModel.saveProvider()
                        viewModel.loadConnectedProviders()
                        navController?.navigate(PROVIDERS_LIST_ROUTE) {
                            // This is the same back-stack reset as after connecting. It runs once
                            // the provider is saved and connected providers are reloaded.
                            popUpTo(PROVIDERS_LIST_ROUTE) { inclusive = true }
                        }
                    },
                    onDismiss = { dismiss() }
                )
            }

            // Edit existing provider — same wizard, pre-filled
            composable(
                route = EDIT_PROVIDER_ROUTE,
                arguments = listOf(navArgument("profileId") { type = NavType.StringType }),
                enterTransition = { slideInHorizontally { it } }
            ) { backStackEntry ->
                val profileId = backStackEntry.arguments?.getString("profileId")
                // profileId is null if the argument is missing. With no matching profile, the
                // lookup gives null, the same input the setup route passes.
                val profile = uiState.profiles.find { it.id == profileId }

                // Both finish actions pop back to the screen that opened the editor instead of
                // pushing a new list.
                ProviderSetupScreen(
                    uiState = uiState,
                    viewModel = viewModel,
                    profile = profile,
                    onConnected = {
                        popBackStack()
                    },
                    onSaveProvider = {
                        viewModel.saveProvider()
                        viewModel.loadConnectedProviders()
                        popBackStack()
                    },
                    onDismiss = { dismiss() }
                )
            }
        }
    }
}
