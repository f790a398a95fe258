/*
 * Immutable snapshot of AI settings state: connected providers, saved profiles, the provider, key,
 * name and model being entered, plus loading and error status.
 */
package lib.editors.gbase.ai.viewmodel

import lib.editors.gbase.ai.model.AiModel
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.model.AiSettingsProfile

/**
 * Defaults give an empty, idle state with ANTHROPIC selected and no model chosen; as a data class,
 * changes produce new instances via copy.
 */
data class AiUiState(
    val connectedProviders: List<AiProvider> = emptyList(),
    val profiles: List<AiSettingsProfile> = emptyList(),
    val selectedProvider: AiProvider = AiProvider.ANTHROPIC,
    val apiKey: String = "",
    val profileName: String = "",
    val availableModels: List<AiModel> = emptyList(),
    val selectedModel: AiModel? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val editingProfileId: String? = null,
)
