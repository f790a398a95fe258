/*
 * Shows a full-screen Compose flow for managing AI provider profiles: a list of saved profiles, a
 * wizard that adds a profile, and the same wizard pre-filled to edit one. The fragment builds a
 * navigation graph whose first screen depends on whether any profiles exist. All three screens
 * read one AiUiState stream from a single AiViewModel and send every user action back to it as a
 * call. Before each screen is shown, the list screen's callbacks prepare the view model's working
 * settings, either by loading a profile or clearing the form. The wizard's save path then calls
 * saveProvider and loadConnectedProviders before it navigates back to the list.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import lib.editors.gbase.ai.model.AiModel
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.model.AiSettings
import lib.editors.gbase.ai.model.AiSettingsProfile
import lib.editors.gbase.ai.viewmodel.AiUiState
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.ui.views.compose.EditorsTopBar
import app.ui.AppScaffold

class AiProviderSelectionFragment : BaseEditorsComposeFragment() {

    /**
     * One view model instance serves every destination in the graph, so state the list screen sets
     * through loadProfileById or clearCurrentSettings is what the setup screen later reads.
     */
    private val viewModel: AiViewModel by viewModel()

    /**
     * The edit route carries a {profileId} placeholder that is filled at navigation time; for
     * example, a profile with id "2" navigates to "edit_provider/2".
     */
    companion object {
        const val PROVIDERS_LIST_ROUTE = "providers_list"
        const val PROVIDER_SETUP_ROUTE = "provider_setup"
        const val EDIT_PROVIDER_ROUTE = "edit_provider/{profileId}"

        // Adds this fragment to R.id.fragmentContainer, tagged with its simple class name, through
        // the app's performTransaction helper.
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
        // Collected with lifecycle awareness, so the screens below recompose from the latest
        // profiles, connected providers, form fields and loading state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Start destination: empty → setup wizard, non-empty → providers list
        val startDestination = if (uiState.profiles.isEmpty()) PROVIDER_SETUP_ROUTE else PROVIDERS_LIST_ROUTE

        // The start route is recomputed on every recomposition from the current profile list: with
        // zero profiles the wizard opens first, and with one or more the list opens first.
        AppNavHost(
            startDestination = startDestination
        ) {
            // List screen — shown when profiles already exist
            composable(route = PROVIDERS_LIST_ROUTE) {
                // Edit loads the chosen profile into the view model before navigating, so the
                // wizard opens with its values. Add clears the current settings first, so a new
                // form does not keep the values of the last profile viewed.
                ProvidersListScreen(
                    uiState = uiState,
                    onDismiss = { dismiss() },
                    onEditProfile = { p ->
                        viewModel.loadProfileById(p.id)
                        navController?.navigate("edit_provider/${p.id}")
                    },
                    onDelete = { p ->
                        viewModel.deleteProfileById(p.id)
                    },
                    onSetDefault = { viewModel.setDefaultProfile(it.id) },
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
                // A null editingProfile makes the wizard act as a new-profile form, showing the
                // name field and the add title.
                ProviderSetupScreen(
                    uiState = uiState,
                    viewModel = viewModel,
                    editingProfile = null,
                    onBack = {
                        // Go back to the list if any provider is connected, otherwise close
                        if (uiState.connectedProviders.isNotEmpty()) {
                            // popUpTo the list route with inclusive removes the old list entry and
                            // everything above it, then adds a fresh one. For example, a stack of
                            // [list, setup] becomes [list] rather than [list, setup, list].
                            navController?.navigate(PROVIDERS_LIST_ROUTE) {
                                popUpTo(PROVIDERS_LIST_ROUTE) { inclusive = true }
                            }
                        } else {
                            // With no connected provider there is no list to return to, so back
                            // closes the whole fragment.
                            dismiss()
                        }
                    },
                    onSave = {
                        viewModel.saveProvider()
                        viewModel.loadConnectedProviders()
                        navController?.navigate(PROVIDERS_LIST_ROUTE) {
                            // The provider is saved and the connected providers are reloaded
                            // before the list is reopened, using the same single-entry pop as the
                            // back path.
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
                // If the argument is missing or no profile has that id, this is null and the
                // wizard falls back to the new-profile layout and title.
                val profile = uiState.profiles.find { it.id == profileId }

                // Back and save both pop one entry, which returns to the screen that opened the
                // edit, normally the list.
                ProviderSetupScreen(
                    uiState = uiState,
                    viewModel = viewModel,
                    editingProfile = profile,
                    onBack = {
                        popBackStack()
                    },
                    onSave = {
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

/**
 * AI Provider & Model Selection Screen.
 */
@Composable
internal fun AiProviderSelectionScreen(
    model: AiViewModel?,
    profile: AiSettingsProfile?
) {
  // With a null view model, as in previews, the screen renders a remembered default AiUiState, and
  // every callback below becomes a no-op through the safe calls.
  val uiState by model?.uiState?.collectAsStateWithLifecycle()
    ?: remember { mutableStateOf(AiUiState()) }

  // Runs on first composition and again whenever the profile argument changes. It loads that
  // profile's settings into the view model; nothing is loaded for a new profile.
  LaunchedEffect(profile) {
    if (profile != null) {
      model?.loadProfileById(profile.id)
    }
  }

  LazyColumn(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp)
      .nestedScroll(rememberNestedScrollInteropConnection()),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // The provider dropdown shows the view model's selected provider and reports changes through
    // updateProvider.
    item {
      ProviderSelectionSection(
        selectedProvider = uiState.selectedProvider,
        onProviderSelected = { model?.updateProvider(it) }
      )
    }

    // Provider info / header (if new)
    if (profile == null) {
      // A new profile gets an editable name field, while an existing profile shows its name as
      // plain text and cannot be renamed here.
      item {
        ProviderSetupPlaceholder(model, uiState)
      }
    } else {
      item {
        Text(text = profile.name, style = MaterialTheme.typography.body1)
      }
    }

    // The typed key goes straight to updateApiKey, so the value shown always comes back from
    // uiState.
    item {
      ApiKeyInput(
        value = uiState.apiKey,
        onValueChange = { model?.updateApiKey(it) },
        modifier = Modifier.padding(vertical = 8.dp)
      )
    }

    // Verification calls loadModels. It is enabled only when nothing is loading and the key has a
    // non-blank character, so a key of "   " keeps the button disabled.
    item {
      Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = { model?.loadModels() },
        enabled = !uiState.isLoading && uiState.apiKey.isNotBlank()
      ) {
        // While loading, a small spinner replaces the label inside the still-visible button.
        if (uiState.isLoading) {
          CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        } else {
          Text(stringResource(R.string.ai_verify_credentials))
        }
      }
    }

    // The error row exists only while uiState.error is non-null and disappears once the view model
    // clears it.
    uiState.error?.let {
      item {
        Text(text = it, color = MaterialTheme.colors.error)
      }
    }

    // Section Models
    item {
      Text(text = stringResource(R.string.ai_models_title), style = MaterialTheme.typography.body1)
    }

    // An empty model list shows a hint in place of the list, which is the state before credentials
    // are verified.
    if (uiState.availableModels.isEmpty()) {
      item {
        EmptyModelsText()
      }
    } else {

      // Selection is matched by id, so when selectedModel is null no row is marked. Picking a row
      // sends that model to selectModel.
      items(uiState.availableModels) { availableModel ->
        ModelSelectionItem(
          model = availableModel,
          isSelected = availableModel.id == uiState.selectedModel?.id,
          onSelected = { model?.selectModel(availableModel) }
        )
      }

    }
  }
}

/**
 * Preview for AiProviderSelectionScreen.
 */
@Preview(showBackground = true)
@Composable
private fun AiProviderSelectionScreenPreview() {
  // Renders the screen with no view model, exercising the fallback state.
  PreviewScope {
    AiProviderSelectionScreen(model = null, profile = null)
  }
}

/**
 * Model Selection Item.
 */
@Composable
internal fun ModelSelectionItem(
  model: AiModel,
  isSelected: Boolean,
  onSelected: (() -> Unit)?
) {
  // The whole surface is selectable, so tapping anywhere in the row has the same effect as tapping
  // the radio button.
  Surface(
    modifier = Modifier
      .fillMaxWidth()
      .selectable(selected = isSelected, onClick = { onSelected?.invoke() }),
    color = MaterialTheme.colors.surface
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The radio button calls the same callback as the row. A null onSelected makes both taps do
      // nothing.
      RadioButton(
        selected = isSelected,
        onClick = { onSelected?.invoke() },
        colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary)
      )
      Spacer(Modifier.width(8.dp))

      // The weight lets the name and id column take all width left after the radio button.
      Column(modifier = Modifier.weight(1f)) {
        Text(
          text = model.name,
          style = MaterialTheme.typography.body1
        )
        Text(
          text = model.id,
          style = MaterialTheme.typography.body2,
          color = MaterialTheme.colors.onSurface
        )
      }
    }
  }
}

/**
 * Preview for ModelSelectionItem.
 */
@Preview(showBackground = true)
@Composable
private fun ModelSelectionItemPreview() {
  PreviewScope {
    ModelSelectionItem(
      model = AiModel(id = "", name = "", provider = AiProvider.ANTHROPIC),
      isSelected = false,
      onSelected = {},
    )
  }
}


/**
 * Lists saved profiles in a scaffold whose top bar closes the screen and offers an add action.
 * Each row reports set-default, edit and delete for its own profile.
 */
@Composable
internal fun ProvidersListScreen(
  uiState: AiUiState,
  onAddProvider: () -> Unit,
  onEditProfile: (AiSettingsProfile) -> Unit,
  onDelete: (AiSettingsProfile) -> Unit,
  onSetDefault: (AiSettingsProfile) -> Unit,
  onDismiss: () -> Unit
) {
  AppScaffold(
    topBar = {
      EditorsTopBar(
        title = stringResource(R.string.ai_models_title),
        onNavigationClick = onDismiss
      ) {
        IconButton(onClick = onAddProvider) {
          Icon(
            imageVector = ImageVector.vectorResource(res().getIcon("ic_add")),
            contentDescription = "Add Model"
          )
        }
      }
    }
  ) {
    // With no profiles the list is replaced by a placeholder whose button triggers the same add
    // action as the top bar.
    if (uiState.profiles.isNotEmpty()) {
      LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
      ) {
        // Tapping a row's body makes that profile the default, while edit and delete are reached
        // through the row's menu.
        items(uiState.profiles) { p ->
          ProviderListItem(
            profile = p,
            isSelected = false,
            onClick = { onSetDefault(p) },
            onEditClick = { onEditProfile(p) },
            onDeleteClick = { onDelete(p) }
          )

        }
      }
    } else {
      EmptyProvidersPlaceholder(onAddProvider)
    }
  }
}

/**
 * A centred icon, message and button. The button calls onAddProvider, the same action as the
 * top-bar add icon.
 */
@Composable
private fun EmptyProvidersPlaceholder(onAddProvider: () -> Unit) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      imageVector = ImageVector.vectorResource(R.drawable.playceholder_none),
      contentDescription = null,
      modifier = Modifier.size(64.dp),
      tint = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
    )
    Spacer(Modifier.height(8.dp))
    Text(
      text = stringResource(R.string.ai_no_providers_added),
      style = MaterialTheme.typography.h2,
      color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
    )
    Spacer(Modifier.height(4.dp))
    Button(onClick = onAddProvider, modifier = Modifier.fillMaxWidth()) {
      Text(text = stringResource(R.string.ai_add_model))
    }
  }
}

/**
 * Each row keeps its own menu-open flag in remembered state, so opening one row's menu does not
 * affect the others.
 */
@Composable
internal fun ProviderListItem(
  profile: AiSettingsProfile,
  isSelected: Boolean,
  onClick: () -> Unit,
  onEditClick: () -> Unit,
  onDeleteClick: () -> Unit
) {
  var showMenu by remember { mutableStateOf(false) }
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .fillMaxWidth()
      .selectable(selected = isSelected, onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 12.dp)
  ) {
    RadioButton(
      selected = isSelected,
      onClick = onClick,
      colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary)
    )
    Spacer(Modifier.width(12.dp))

    // Basic Info
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = profile.name,
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onSurface
      )
      Spacer(Modifier.height(2.dp))
      // The second line is the provider's display name and the third is the model text the profile
      // itself supplies.
      Text(
        text = profile.settings.provider.displayName,
        style = MaterialTheme.typography.caption,
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
      )
      Text(
        text = "Model: ${profile.getModelDisplayInfo()}",
        style = MaterialTheme.typography.caption,
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
      )
    }

    // More Actions Button
    IconButton(onClick = { showMenu = true }) {
      Icon(
        imageVector = ImageVector.vectorResource(res().getIcon("ic_comment_context")),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
      )

      // Dropdown Menu
      MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = MaterialTheme.shapes.large)) {
        DropdownMenu(
          expanded = showMenu,
          onDismissRequest = { showMenu = false }
        ) {
          // Each menu action first closes the menu and then runs its callback, so the menu is
          // already gone when navigation or deletion starts.
          DropdownMenuItem(
            onClick = {
              showMenu = false
              onEditClick()
            }
          ) {
            Text("Edit")
          }
          DropdownMenuItem(
            onClick = {
              showMenu = false
              onDeleteClick()
            }
          ) {
            Text("Delete")
          }
        }
      }
    }
  }
}

/**
 * Preview for ProvidersListScreen.
 */
@Preview(showBackground = true)
@Composable
private fun ProvidersListScreenPreview() {
  // Two sample profiles, one with an empty name, to preview how rows render with and without a
  // name.
  PreviewScope {
    val providers = listOf(
      AiSettingsProfile(
        id = "1",
        name = "Personal Mistral",
        settings = AiSettings(provider = AiProvider.MISTRAL, apiKey = "<API_KEY>", model = "mistral-large-latest")
      ),
      AiSettingsProfile(
        id = "2",
        name = "",
        settings = AiSettings(provider = AiProvider.GOOGLE, apiKey = "<API_KEY>", model = "gemini-1.5-flash")
      )
    )
    ProvidersListScreen(
      uiState = AiUiState(profiles = providers),
      onAddProvider = {},
      onEditProfile = {},
      onDelete = {},
      onSetDefault = {}
    ) {
    }
  }
}

/**
 * A read-only field that opens a menu of every AiProvider and reports the picked one. The field's
 * text always comes from selectedProvider, never from typing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ProviderSelectionSection(
  selectedProvider: AiProvider,
  onProviderSelected: (AiProvider) -> Unit
) {
  var expanded by remember { mutableStateOf(false) }

  ExposedDropdownMenuBox(
    expanded = expanded,
    onExpandedChange = { expanded = !expanded },
    modifier = Modifier.fillMaxWidth()
  ) {
    OutlinedTextField(
      value = selectedProvider.displayName,
      onValueChange = {},
      readOnly = true,
      label = { Text("Provider") },
      trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
      modifier = Modifier
        .fillMaxWidth(),
      colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = Color.Transparent,
        focusedBorderColor = MaterialTheme.colors.primary,
        unfocusedBorderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
      )
    )
    ExposedDropdownMenu(
      expanded = expanded,
      onDismissRequest = { expanded = false }
    ) {
      // Entries follow the enum's declaration order. Picking one reports it before the menu is
      // closed.
      AiProvider.values().forEach { provider ->
        DropdownMenuItem(
          onClick = {
            onProviderSelected(provider)
            expanded = false
          }
        ) {
          Text(text = provider.displayName)
        }
      }
    }
  }
}

/**
 * Wraps the provider form in a scaffold whose title reads edit or add depending on whether a
 * profile is being edited.
 */
@Composable
private fun ProviderSetupScreen(
  uiState: AiUiState,
  viewModel: AiViewModel,
  editingProfile: AiSettingsProfile?,
  onBack: () -> Unit,
  onSave: () -> Unit,
  onDismiss: () -> Unit
) {
  // The navigation action is offered only while no provider is connected, and it then closes the
  // fragment. Otherwise null is passed and leaving relies on the routes' back handling.
  AppScaffold(
    topBar = {
      EditorsTopBar(
        title = if (editingProfile != null) stringResource(R.string.ai_edit_model) else stringResource(R.string.ai_add_model),
        onNavigationClick = if (uiState.connectedProviders.isEmpty()) onDismiss else null
      ) {
        // The save icon appears only once a model with a non-blank id is chosen. A null
        // selectedModel gives a null id, which isNullOrBlank treats as blank, so the icon stays
        // hidden.
        if (!uiState.selectedModel?.id.isNullOrBlank()) {
          IconButton(
            onClick = {
              viewModel.saveProvider()
              onSave()
            }
          ) {
            Icon(Icons.Default.Check, contentDescription = "Save")
          }
        }
      }
    }
  ) {
    AiProviderSelectionScreen(model = viewModel, profile = editingProfile)

  }
}

/** The name of a new profile; left empty, a default name is made from the provider. */
@Composable
private fun ProviderSetupPlaceholder(model: AiViewModel?, uiState: AiUiState) {
  // The field value comes from uiState.profileName, and every edit goes through updateProfileName.
  OutlinedTextField(
    value = uiState.profileName,
    onValueChange = { model?.updateProfileName(it) },
    label = { Text(stringResource(R.string.ai_model_name)) },
    singleLine = true,
    modifier = Modifier.fillMaxWidth()
  )
}

@Composable
private fun ApiKeyInput(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
  // The key is masked as password dots. The caller's modifier is applied first, and the full-width
  // modifier is added after it.
  OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    label = { Text(stringResource(R.string.ai_api_key)) },
    singleLine = true,
    visualTransformation = PasswordVisualTransformation(),
    modifier = modifier.fillMaxWidth()
  )
}

@Composable
private fun EmptyModelsText() {
  // The hint uses a dimmed colour at 60% opacity of onSurface.
  Text(
    text = stringResource(R.string.ai_none_selected),
    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
    style = MaterialTheme.typography.body2
  )
}
