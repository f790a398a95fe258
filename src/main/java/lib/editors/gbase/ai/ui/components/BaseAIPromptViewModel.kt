package lib.editors.gbase.ai.ui.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.ResourcesProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lib.editors.gbase.R
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import lib.editors.gbase.ai.ui.model.PromptItem
import org.json.JSONException
import org.json.JSONObject

/**
 * Abstract base ViewModel that provides shared functionality for AI prompt dialogs.
 */
abstract class BaseAIPromptViewModel(
    protected val aiService: AiService,
    protected val aiSettingsRepository: AiSettingsRepository,
    protected val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Listens to AI settings repository changes when the view model is created
     */
    init {
        // Subscribe to AI profile changes
        aiSettingsRepository.subscribeToProfileChanges { profile ->
            _uiState.tryEmit(_uiState.value.copy(hasActiveProfile = profile != null))
        }
    }
    
    // Shared UI state
    private val _uiState = MutableStateFlow(
        AIPromptUiState(
            hasActiveProfile = aiSettingsRepository.getActiveProfile() != null
        )
    )
    open val uiState: StateFlow<AIPromptUiState> = _uiState.asStateFlow()
    
    // Current AI request job for cancellation support
    protected var currentJob: Job? = null
    
    // Error management
    private var errorJob: Job? = null
    
    companion object {
        /**
         * Time duration for auto-hiding error messages
         */
        private const val ERROR_MESSAGE_TIMEOUT = 3000L
    }
    
    /**
     * Tries to extract friendly message from JSON errors when present
     * Uses safe parsing to prevent crashes from malformed JSON
     */
    private fun handleErrorMessage(error: Throwable): String {
        val rawMessage = error.message ?: return "Unknown error"

        // Try to detect and extract JSON part
        val startIndex = rawMessage.indexOf('{')
        // Only JSON after a non-empty prefix is parsed, e.g. "HTTP 400 {"error":{"message":"Bad
        // key"}}" yields "Bad key". A message that starts with '{' or holds no '{' is returned
        // whole.
        if (startIndex > 0) {
            try {
                val jsonString = rawMessage.substring(startIndex)
                val jsonObject = JSONObject(jsonString)
                // A missing "error" object or "message" string throws JSONException, which falls
                // back to the raw text.
                val errorObject = jsonObject.getJSONObject("error")
                return errorObject.getString("message")
            } catch (jsonException: JSONException) {
                // If JSON parsing fails, fall back to raw message
            }
        }
        return rawMessage
    }
    
    /**
     * Show error message and auto-hide after timeout
     */
    open fun showError(message: String) {
        // Showing an error also ends processing, so the UI leaves its busy state.
        _uiState.value = _uiState.value.copy(
            errorMessage = message,
            isProcessing = false
        )
        
        // Cancel any existing error timeout job
        errorJob?.cancel()
        
        // Start timeout to auto-hide error
        errorJob = viewModelScope.launch {
            delay(ERROR_MESSAGE_TIMEOUT)
            // Clears only if the same message is still shown, so a different error set without
            // this method outlives the timer.
            if (_uiState.value.errorMessage == message) {
                _uiState.value = _uiState.value.copy(errorMessage = null)
            }
        }
    }
    
    /**
     * Common logic for text field validation and state updates
     */
    open fun updatePrompt(prompt: String) {
        _uiState.value = _uiState.value.copy(
            currentPrompt = prompt,
            errorMessage = null // Clear error when typing
        )
    }
    
    /**
     * Common validation logic before AI request submission
     */
    protected fun canProceedWithSubmit(prompt: String): Boolean {
        val activeProfile = aiSettingsRepository.getActiveProfile()
        // No error is shown for a missing profile; hasActiveProfile in the state covers that case.
        if (activeProfile == null) return false
        
        if (prompt.isBlank()) {
            showError(resourcesProvider.getString(R.string.ai_prompt_error_empty_prompt))
            return false
        }
        
        // A running request blocks submission without an error, but a blank prompt is reported
        // first, even while processing.
        return !_uiState.value.isProcessing
    }
    
    /**
     * Overloaded version for cases where prompt is checked from current state
     */
    protected fun canProceedWithSubmit(): Boolean {
        val activeProfile = aiSettingsRepository.getActiveProfile()
        if (activeProfile == null) return false
        
        return !_uiState.value.isProcessing
    }
    
    /**
     * Cancel AI request and reset UI state
     */
    open fun cancelPrompt() {
        currentJob?.cancel()
        currentJob = null
        
        // The state reset runs whether or not a job existed to cancel.
        _uiState.value = _uiState.value.copy(
            isProcessing = false,
            errorMessage = null
        )
    }
    
    /**
     * Common validation and submission logic - subclasses implement specific AI service calls
     */
    abstract fun submitPrompt(prompt: String)
    
    /**
     * Get error message description for different exception types
     */
    protected fun getErrorMessage(exception: Throwable): String {
        return when {
            // Checked first, since coroutine cancellation surfaces as this JVM type. The network
            // and timeout checks match message text, so they come before the details case. A
            // BadAiRequestException carries no message of its own, so it reaches its own branch.
            exception is CancellationException -> resourcesProvider.getString(R.string.ai_prompt_error_cancelled)
            exception.message?.contains("network", ignoreCase = true) == true ->
                resourcesProvider.getString(R.string.ai_prompt_error_network)

            exception.message?.contains("timeout", ignoreCase = true) == true ->
                resourcesProvider.getString(R.string.ai_prompt_error_timeout)

            // For BadAiRequestException, show the details directly without "Unexpected error" wrapper
            exception is BadAiRequestException -> exception.details

            else -> resourcesProvider.getFormattedString(R.string.ai_prompt_error_unexpected, handleErrorMessage(exception))
        }
    }
    
    /**
     * Reset UI states after successful AI request completion
     */
    protected fun resetLoadingAndProcessingStates(currentPromptValue: String = "") {
        _uiState.value = _uiState.value.copy(
            isProcessing = false,
            currentPrompt = currentPromptValue
        )
    }
    
    /**
     * Clear the error while loading, otherwise show the given one
     */
    protected fun setLoadingState(isLoading: Boolean, errorMessage: String? = _uiState.value.errorMessage) {
        // The default is read at call time, so omitting errorMessage keeps the current error once
        // loading stops.
        _uiState.value = _uiState.value.copy(
            errorMessage = if (isLoading) null else errorMessage
        )
    }
    
    /**
     * Set processing state and update prompt
     */
    protected fun setProcessingState(isProcessing: Boolean, currentPrompt: String? = null) {
        // A null prompt clears the field when processing ends and keeps it while processing.
        _uiState.value = _uiState.value.copy(
            isProcessing = isProcessing,
            currentPrompt = currentPrompt ?: if (!isProcessing) "" else _uiState.value.currentPrompt
        )
    }

    /**
     * Cleanup when ViewModel is destroyed
     */
    override fun onCleared() {
        super.onCleared()
        // Removes the listener registered in init.
        aiSettingsRepository.unsubscribeToProfileChanges()
        cancelPrompt()
    }
    
    /**
     * Submit a prompt described by a prompt item
     * 
     * @param promptItem The prompt item containing all submission data
     */
    abstract fun submitPrompt(promptItem: PromptItem)
}
