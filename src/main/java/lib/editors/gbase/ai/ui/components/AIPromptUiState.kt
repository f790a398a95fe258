package lib.editors.gbase.ai.ui.components

/**
 * Data class representing the UI state for AI prompt components.
 */
data class AIPromptUiState(
    val currentPrompt: String = "",
    val isProcessing: Boolean = false,
    val errorMessage: String? = null,
    val hasActiveProfile: Boolean = true
)
