package lib.editors.gcells.ai

import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import lib.editors.base.cvalue.callJs
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import lib.editors.gbase.ai.ui.components.BadAiRequestException
import lib.editors.gbase.ai.ui.components.BaseAIPromptViewModel
import lib.editors.gbase.ai.ui.model.PromptItem
import lib.editors.gbase.ai.utils.SdkHelper

import app.files.ResourcesProvider

/**
 * AI prompt view model for the spreadsheet editor with recursion support for sync function calls.
 */
class AiPromptViewModel(
    aiService: AiService,
    aiSettingsRepository: AiSettingsRepository,
    resourcesProvider: ResourcesProvider,
) : BaseAIPromptViewModel(aiService, aiSettingsRepository, resourcesProvider) {

    companion object {
        private const val TAG = "SeAiPromptViewModel"
        /**
         * A plain text reply that starts with this marker becomes a BadAiRequestException carrying
         * the rest of the text.
         */
        private const val INVALID_PREFIX = "[invalid:]"
    }

    /**
     * Prepare prompt by appending spreadsheet context if present.
     */
    private fun preparePrompt(prompt: String, spreadsheetContext: String?): String {
        // A null or blank context leaves the prompt unchanged, so an empty sheet adds no "CSV
        // data" section.
        val context = spreadsheetContext?.takeIf { it.isBlank().not() }
        return if (context != null) "$prompt\nCSV data:\n$context" else prompt
    }

    /**
     * Process prompt with recursion support for sync function calls.
     * Called recursively when a sync function call returns a sub-prompt.
     * Root calls show errors; recursive calls rethrow them.
     */
    private suspend fun processPromptInternal(
        prompt: String,
        context: String?,
        isRecursive: Boolean,
    ) {
        // Only the root call owns the processing state and the error display, and nested calls
        // leave both to it.
        val isRootCall = !isRecursive

        // Set processing state at start (only for root calls)
        if (!isRecursive) {
            setProcessingState(true)
            setLoadingState(false)
        }

        try {
            // Send prompt to AI service
            val aiResponse = aiService.sendPrompt(prompt, context).getOrThrow()

            // Check for function calls
            val functionProvider = aiService.functionCallingProvider
            if (functionProvider != null && functionProvider.isFunctionCallingResponse(aiResponse)) {
                when {
                    // A sync call may return a "prompt" entry, which is sent as a nested request
                    // with no context. A missing, non-string or blank entry ends the chain.
                    functionProvider.isSyncFunctionCall(aiResponse) -> {
                        // Execute sync function and handle sub-prompt
                        val syncResult = functionProvider.syncExecuteFunctionCall(aiResponse)
                        val subPrompt = syncResult["prompt"] as? String
                        if (!subPrompt.isNullOrBlank()) {
                            // This finishes before the root clears the processing state, and any
                            // failure reaches the root's catch.
                            processPromptInternal(subPrompt, null, isRecursive = true)
                        }
                    }

                    else -> {
                        // Async function call
                        functionProvider.executeFunctionCall(aiResponse)
                    }
                }
            } else {
                // Not a function calling response
                // Check for invalid response marker
                if (aiResponse.startsWith(INVALID_PREFIX)) {
                    // The marker is checked only for replies that are not function calls.
                    throw BadAiRequestException(aiResponse.removePrefix(INVALID_PREFIX))
                }

                // Set response value in spreadsheet via SDK helper, grouped into one action
                callJs("callMethod", "StartAction", listOf("GroupActions"))
                SdkHelper.setSpreadsheetContent(aiResponse)
                callJs("callMethod", "EndAction", listOf("GroupActions"))

            }

            // Update processing state at end (only for root calls)
            if (isRootCall) {
                // On failure this reset is skipped and showError runs instead.
                setProcessingState(false, "")
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error in processPromptInternal (isRootCall: $isRootCall): ", e)
            if (!isRootCall) {
                // For recursive calls, just rethrow - root call will handle showing error
                throw e
            }
            // Root call shows the error
            showError(getErrorMessage(e))
        }
    }

    override fun submitPrompt(prompt: String) {
        // Check if we can proceed
        if (!canProceedWithSubmit(prompt)) {
            // A rejected submit is logged only when the cause is a request already in flight.
            if (uiState.value.isProcessing) {
                Log.w(TAG, "Already processing a request, ignoring new prompt")
            }
            return
        }

        currentJob = viewModelScope.launch {
            // Show loading state
            setLoadingState(true)

            try {
                // Get spreadsheet context from SDK helper
                val context = SdkHelper.getSpreadsheetContext() ?: ""

                // Prepare prompt with context
                val finalPrompt = preparePrompt(prompt, context)

                Log.d(TAG, "Submitting prompt: $prompt")
                if (context.isNotEmpty()) {
                    // Only the length is logged, not the sheet data.
                    Log.d(TAG, "With context length: ${context.length}")
                }

                // Process prompt
                processPromptInternal(finalPrompt, null, isRecursive = false)

            } catch (e: Exception) {
                Log.e(TAG, "Error submitting prompt: ", e)
                showError(getErrorMessage(e))
            }
        }
    }

    override fun submitPrompt(promptItem: PromptItem) {
        // Check if we can proceed
        if (!canProceedWithSubmit()) {
            if (uiState.value.isProcessing) {
                Log.w(TAG, "Already processing a request, ignoring new action")
            }
            return
        }

        // Validate prompt
        if (promptItem.prompt.isBlank()) {
            Log.w(TAG, "Action prompt is empty, ignoring")
            return
        }

        currentJob = viewModelScope.launch {
            // Show loading state
            setLoadingState(true)

            try {
                // Get spreadsheet context from SDK helper
                val context = SdkHelper.getSpreadsheetContext() ?: ""

                // Add context to action prompt
                val finalPrompt = promptItem.prompt.replace("{{ context }}", context)

                Log.d(TAG, "Processing action: ${promptItem.id}")
                if (context.isNotEmpty()) {
                    Log.d(TAG, "Context length for action: ${context.length}")
                }

                // Process prompt
                processPromptInternal(finalPrompt, null, isRecursive = false)

            } catch (e: Exception) {
                Log.e(TAG, "Error submitting prompt item: ", e)
                showError(getErrorMessage(e))
            }
        }
    }
}
