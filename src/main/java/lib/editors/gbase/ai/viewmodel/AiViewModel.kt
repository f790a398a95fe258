/*
 * Keeps the state of a form for editing an AI provider profile and turns user actions into
 * repository writes and service calls. Each change replaces the single AiUiState snapshot in a
 * StateFlow with an edited copy, so collectors always see whole states. Model lists and model
 * tests run in viewModelScope coroutines: they raise isLoading first, then write either models or
 * an error message. Saves go through AiSettingsRepository, and loadConnectedProviders runs after
 * them so the profile list and provider list match storage. A save edits the stored profile when
 * editingProfileId is set and creates a new one otherwise.
 */
package lib.editors.gbase.ai.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.ResourcesProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lib.editors.gbase.R
import lib.editors.gbase.ai.model.AiModel
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.model.AiSettingsProfile
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import org.json.JSONException
import org.json.JSONObject

/**
 * ViewModel for AI provider and model configuration.
 * Works directly with AiSettingsProfile for state management.
 */
class AiViewModel(
    private val aiService: AiService,
    private val settingsRepository: AiSettingsRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
	companion object {
		private const val EMPTY_STRING = ""
	}

    /**
     * Only this class writes the state; the UI reads it through uiState.
     */
    private val _uiState = MutableStateFlow(AiUiState())
    val uiState: StateFlow<AiUiState> = _uiState.asStateFlow()

    /**
     * The state already holds the stored profiles before any collector subscribes.
     */
    init {
        // Load connected providers on ViewModel creation
        loadConnectedProviders()
    }

    /**
     * Loads list of connected providers from profiles.
     */
    fun loadConnectedProviders() {
        val allProfiles = settingsRepository.getAllProfiles()
        // distinct keeps the first occurrence of each provider, so profiles with providers [A, B,
        // A] give [A, B].
        val connectedProviders = allProfiles.map { it.settings.provider }.distinct()
        _uiState.value = _uiState.value.copy(
            connectedProviders = connectedProviders,
            profiles = allProfiles
        )
    }

    /**
     * Loads a saved profile by ID and fills the form.
     */
    fun loadProfileById(profileId: String) {
        // An unknown id leaves the state, and so the form, exactly as it was.
        val profile = settingsRepository.getProfile(profileId) ?: return
        // The models and selection from the previous form stay in place until a model load
        // succeeds and replaces them.
        _uiState.value = _uiState.value.copy(
            selectedProvider = profile.settings.provider,
            apiKey = profile.settings.apiKey,
            profileName = profile.name,
            editingProfileId = profile.id
        )

        // If profile has API key, try to load models
        if (profile.settings.apiKey.isNotEmpty()) {
            // This reads the provider and key just written above. A whitespace-only key passes the
            // isNotEmpty check here but is rejected by the isBlank check inside, which sets the
            // empty-key error.
            loadModelsWithSavedModel(profile.settings.model)
        }
    }

    /**
     * Clears current settings form.
     */
    fun clearCurrentSettings() {
        // Setting editingProfileId to null makes the next save create a new profile instead of
        // overwriting one.
        _uiState.value = _uiState.value.copy(
            selectedProvider = AiProvider.ANTHROPIC,
            apiKey = EMPTY_STRING,
	        profileName = EMPTY_STRING,
            availableModels = emptyList(),
            selectedModel = null,
            error = null,
            editingProfileId = null
        )
    }

    /**
     * Updates API key in the state.
     */
    fun updateApiKey(apiKey: String) {
        // Clearing the error removes a stale message while the user retypes the key.
        _uiState.value = _uiState.value.copy(
            apiKey = apiKey,
            error = null
        )
    }

    /**
     * Updates profile name in the state.
     */
    fun updateProfileName(name: String) {
        _uiState.value = _uiState.value.copy(profileName = name)
    }

    /**
     * Updates selected provider in the state.
     */
    fun updateProvider(provider: AiProvider) {
        // Models belong to one provider, so the list and selection are dropped to stop a model
        // from the old provider being saved under the new one.
        _uiState.value = _uiState.value.copy(
            selectedProvider = provider,
            availableModels = emptyList(),
            selectedModel = null,
            error = null
        )
    }

    /**
     * Loads available models from the provider API.
     */
    fun loadModels() {
        // The coroutine uses this snapshot, so edits to the provider or key made while the request
        // runs do not change which request is sent.
        val currentState = _uiState.value

        if (currentState.apiKey.isBlank()) {
            updateError(resourcesProvider.getString(R.string.ai_error_api_key_empty))
            return
        }

        viewModelScope.launch {
            setLoadingState(isLoading = true)

            val result = aiService.getAvailableModels(
                provider = currentState.selectedProvider,
                apiKey = currentState.apiKey
            )

            result
                .onSuccess { ids ->
                    handleModelsLoadSuccess(ids.map { AiModel(it, it, currentState.selectedProvider) }, currentState.selectedModel)
                }
                .onFailure { error ->
                    handleModelsLoadFailure(error)
                }
        }
    }

    /**
     * Sets loading state and clears error message.
     */
    private fun setLoadingState(isLoading: Boolean) {
        _uiState.value = _uiState.value.copy(
            isLoading = isLoading,
            error = null
        )
    }

    /**
     * Handles successful model loading.
     */
    private fun handleModelsLoadSuccess(models: List<AiModel>, currentSelectedModel: AiModel?) {
        // The earlier selection is kept if its id is still in the new list; otherwise the first
        // model is chosen, and an empty list gives null.
        val selectedModel = currentSelectedModel?.let { current ->
            models.find { it.id == current.id }
        } ?: models.firstOrNull()

        _uiState.value = _uiState.value.copy(
            availableModels = models,
            selectedModel = selectedModel,
            isLoading = false
        )
    }

    /**
     * Handles model loading failure, preferring the error message from the API response JSON.
     */
    private fun handleModelsLoadFailure(error: Throwable) {
        // A null message becomes an empty string, where indexOf finds no brace and the generic
        // message is used.
        val message = error.message.orEmpty()

        try {
            val jsonStart = message.indexOf('{')
            // The JSON body is parsed only when at least one character comes before the first
            // brace. For example, "HTTP 401 {"error":{"message":"bad key"}}" shows "bad key".
            if (jsonStart > 0) {
                val jsonString = message.substring(jsonStart)
                // A missing "error" object or "message" key throws JSONException, which leads to
                // the generic message below.
                val apiErrorMessage = JSONObject(jsonString).getJSONObject("error").getString("message")
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = apiErrorMessage
                )
                return
            }
        } catch (e: JSONException) {
            // Not a JSON error body; fall back to the generic message
        }

        _uiState.value = _uiState.value.copy(
            isLoading = false,
            error = resourcesProvider.getString(R.string.ai_error_loading_models)
        )
    }

    /**
     * Loads models and preserves the saved model selection.
     */
    private fun loadModelsWithSavedModel(savedModelId: String) {
        val currentState = _uiState.value

        if (currentState.apiKey.isBlank()) {
            updateError(resourcesProvider.getString(R.string.ai_error_api_key_empty))
            return
        }

        viewModelScope.launch {
            setLoadingState(isLoading = true)

            // This follows the same steps as loadModels, but it reselects by the saved model id
            // instead of the current selection.
            aiService.getAvailableModels(
                provider = currentState.selectedProvider,
                apiKey = currentState.apiKey
            ).onSuccess { ids ->
                val models = ids.map { AiModel(it, it, currentState.selectedProvider) }
                // Find and select saved model
                val selectedModel = models.find { it.id == savedModelId } ?: models.firstOrNull()

                _uiState.value = _uiState.value.copy(
                    availableModels = models,
                    selectedModel = selectedModel,
                    isLoading = false
                )
            }.onFailure { error ->
                handleModelsLoadFailure(error)
            }
        }
    }

    /**
     * Saves the current provider configuration, updating the edited profile or creating a new one.
     */
    fun saveProvider() {
        val currentState = _uiState.value

        // If editing existing profile, update it
        if (currentState.editingProfileId != null) {
            // Unlike testAndSaveProvider, this path saves without testing the model.
            updateExistingProfile(currentState)
        } else {
            // Create new profile
            createNewProfile(currentState)
        }

        // Reload connected providers
        loadConnectedProviders()
    }

    /**
     * Updates an existing profile.
     */
    private fun updateExistingProfile(currentState: AiUiState) {
        // Callers reach this only after checking that editingProfileId is not null. If the profile
        // is no longer stored, nothing is saved.
        val existingProfile = settingsRepository.getProfile(currentState.editingProfileId!!) ?: return

        val profileName = getProfileName(currentState)
        // Only the name, key and model change; the stored provider is kept even if
        // selectedProvider differs. With no model selected, the saved model id stays as it was.
        val updatedProfile = existingProfile.copy(
            name = profileName,
            settings = existingProfile.settings.copy(
                apiKey = currentState.apiKey,
                model = currentState.selectedModel?.id ?: existingProfile.settings.model
            )
        )
        settingsRepository.saveProfile(updatedProfile)
    }

    /**
     * Creates a new profile from current state.
     */
    private fun createNewProfile(currentState: AiUiState) {
        val profileName = getProfileName(currentState)

        // With no model selected, a new profile stores empty strings for the model id and name.
        settingsRepository.saveProviderProfile(
            provider = currentState.selectedProvider,
            apiKey = currentState.apiKey,
            model = currentState.selectedModel?.id ?: "",
            modelName = currentState.selectedModel?.name ?: "",
            customName = profileName
        )
    }

    /**
     * Gets the profile name, generating default if empty.
     */
    private fun getProfileName(currentState: AiUiState): String {
        // A blank-but-not-empty name such as " " is kept as it is; only "" is replaced by the
        // default name formatted with the provider's displayName.
        return currentState.profileName.ifEmpty {
            resourcesProvider.getString(
                R.string.ai_profile_default_name,
                currentState.selectedProvider.displayName
            )
        }
    }

    /**
     * Selects a model in the state.
     */
    fun selectModel(model: AiModel) {
        _uiState.value = _uiState.value.copy(selectedModel = model)
    }

    /**
     * Tests the selected model and saves provider only if test succeeds.
     */
    fun testAndSaveProvider(onSuccess: () -> Unit) {
        // This snapshot is both tested and saved, so edits made during the test are not saved.
        val currentState = _uiState.value
        val selectedModel = currentState.selectedModel

        // The check fails early, before any loading state is shown.
        if (selectedModel == null || currentState.apiKey.isBlank()) {
            updateError(resourcesProvider.getString(R.string.ai_error_model_api_key_not_selected))
            return
        }

        viewModelScope.launch {
            setLoadingState(isLoading = true)

            val result = aiService.testModel(
                provider = currentState.selectedProvider,
                apiKey = currentState.apiKey,
                modelId = selectedModel.id
            )

            // The profile is written only after the service confirms that the model responds.
            result.onSuccess { _ ->
                // Test succeeded, save provider
                if (currentState.editingProfileId != null) {
                    updateExistingProfile(currentState)
                } else {
                    createNewProfile(currentState)
                }

                // Clearing the loading flag after the write means the form stays busy until the
                // profile has been stored.
                setLoadingState(isLoading = false)
                loadConnectedProviders()
                // The callback runs last, after the refreshed profile list is published.
                onSuccess()
            }.onFailure { error ->
                setLoadingState(isLoading = false)
                // setLoadingState also clears the error, so the error has to be set after it or it
                // would be wiped out.
                updateError(error.message ?: resourcesProvider.getString(R.string.ai_error_model_testing_failed))
            }
        }
    }

    /**
     * Sets a profile as default (active).
     */
    fun setDefaultProfile(profileId: String) {
        // Every stored profile is rewritten so that only the matching id is marked default; an
        // unknown id leaves none marked.
        settingsRepository.getAllProfiles().forEach { profile ->
            val updatedProfile = profile.copy(isDefault = profile.id == profileId)
            settingsRepository.saveProfile(updatedProfile)
        }
        settingsRepository.setActiveProfile(profileId)
        loadConnectedProviders()
    }

    /**
     * Deletes a profile by ID.
     */
    fun deleteProfileById(profileId: String) {
        // editingProfileId is not reset here, so a form that still points at the deleted profile
        // finds nothing to update on save.
        settingsRepository.deleteProfile(profileId)
        loadConnectedProviders()
    }

    /**
     * Updates error message in the state.
     */
    private fun updateError(errorMessage: String) {
        // isLoading is left as it is; callers that need it cleared call setLoadingState first.
        _uiState.value = _uiState.value.copy(error = errorMessage)
    }
}
