/*
 * Streams AI-generated text into the document editor. Each submit takes the selected text, or the
 * current paragraph if nothing is selected, as context and builds a prompt from it. The model's
 * reply is then forwarded chunk by chunk through Native.streamStart, streamData and streamEnd.
 * Both submit overloads launch a coroutine in viewModelScope, record it as currentJob and hand the
 * final prompt to processAIRequest. Processing and loading flags move through the base-class
 * setters, and the streaming failure paths end the native stream before showing an error.
 */
package lib.editors.gdocs.ai

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.Native
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import lib.editors.gbase.ai.ui.components.AIPromptUiState
import lib.editors.gbase.ai.ui.components.BaseAIPromptViewModel
import lib.editors.gbase.ai.ui.model.PromptItem
import lib.editors.gbase.ai.utils.SdkHelper
import app.files.ResourcesProvider

class DeAiPromptViewModel(
    aiService: AiService,
    aiSettingsRepository: AiSettingsRepository,
    resourcesProvider: ResourcesProvider
) : BaseAIPromptViewModel(aiService, aiSettingsRepository, resourcesProvider) {

    companion object {
        private const val TAG = "DeAiPromptViewModel"
    }

    /**
     * Process AI request using streaming response
     */
    private suspend fun processAIRequest(
        prompt: String,
        isNeedSelectText: Boolean = false
    ) {
        // Processing is raised and loading dropped before any chunk arrives; the completion,
        // flow-error and exception branches below each lower processing again.
        setProcessingState(true)
        // The local copy shadows the parameter so the paragraph is selected only once, just before
        // the first data chunk; for example, three data chunks give one selectCurrentParagraph
        // call followed by three streamData calls.
        var isNeedSelectText = isNeedSelectText
        setLoadingState(false)

        try {
            // The catch operator only handles errors from the upstream flow, while exceptions
            // thrown inside collect, such as from Native.streamData, reach the outer catch
            // instead.
            aiService.sendStreamingPrompt(prompt)
                .catch { error ->
                    Log.e(TAG, "Error in AI streaming response: ", error)
                    // Call streamEnd on error
                    try {
                        // Wrapped so that a failure while ending the stream still lets the error
                        // be shown and processing be cleared.
                        Native.streamEnd()
                    } catch (e: Exception) {
                        // Ignore errors while ending the stream
                    }
                    showError(getErrorMessage(error))
                    setProcessingState(false)
                }
                .collect { response ->
                    when {
                        response.isStart -> {
                            // Stream started - notify Native that stream started
                            Native.streamStart()

                        }

                        response.isComplete -> {
                            // Stream completed - notify Native that stream ended
                            Native.streamEnd()
                            setProcessingState(false, "")
                        }

                        else -> {
                            // Stream data - send each chunk via streamData
                            // Handle paragraph selection before first streamData call
                            if (isNeedSelectText) {
                                isNeedSelectText = false
                                SdkHelper.selectCurrentParagraph()
                            }
                            
                            Native.streamData(data = response.delta)
                        }
                    }
                }
        } catch (e: Exception) {
            Log.e(TAG, "Error processing AI Request: ", e)
            // Call streamEnd if error occurs
            try {
                Native.streamEnd()
            } catch (ex: Exception) {
                // Ignore errors while ending the stream
            }
            showError(getErrorMessage(e))
            setProcessingState(false)
        }
    }

    override fun cancelPrompt() {
        try {
            // streamEnd is sent only while a request is processing, so an idle cancel sends
            // nothing to Native; a failure here is only logged and super.cancelPrompt still runs.
            val currentState = uiState.value
            if (currentState.isProcessing) {
                Native.streamEnd()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Error ending JavaScript action during cancel: ${e.message}")
        }
        super.cancelPrompt()
    }

    override fun submitPrompt(
        prompt: String
    ) {
        // A rejected submit returns silently unless the cause is an ongoing request, which is
        // logged.
        if (!canProceedWithSubmit(prompt)) {
            val currentState = uiState.value
            if (currentState.isProcessing) {
                Log.w(TAG, "Already processing a request, ignoring new prompt")
            }
            return
        }

        val job = viewModelScope.launch {
            setLoadingState(true)
            try {
                // Get context from selected text using SdkHelper, or current paragraph if none selected
                val selectText = SdkHelper.selectText()
                // With no selection the reply belongs on the current paragraph, which
                // processAIRequest selects right before the first chunk rather than here.
                val isNeedSelectText = selectText.isNullOrEmpty()
                // Falls back to the current paragraph, then to an empty string if that is null.
                val context = if (selectText.isNullOrEmpty()) {
                    SdkHelper.currentParagraphText() ?: ""
                } else {
                    selectText
                }

                // Add formatting instruction to avoid markdown
                val formattedPrompt = buildString {
                    // For example, prompt "Summarize" with paragraph "Hello" yields "Summarize",
                    // the plain-text instruction, "Text:" and "Hello", with blank lines between
                    // the parts; with empty context the Text section is left out.
                    append(prompt)
                    append("\n\nIMPORTANT: Return only plain text without any markdown formatting, code blocks, or special characters. Do not use **bold**, *italic*, `code`, or any other markdown syntax.")
                    if (context.isNotEmpty()) {
                        append("\n\nText:\n")
                        append(context)
                    }
                }

                Log.d(TAG, "Submitting prompt: $prompt")
                if (context.isNotEmpty()) {
                    Log.d(TAG, "With context length: ${context.length}")
                }

                processAIRequest(formattedPrompt, isNeedSelectText)
            } catch (e: Exception) {
                Log.e(TAG, "Error submitting prompt: ", e)
                showError(getErrorMessage(e))
            }
        }

        // The launched job is recorded as currentJob, and a later accepted submit overwrites it.
        currentJob = job
    }

    override fun submitPrompt(
        promptItem: PromptItem
    ) {
        // Unlike the string overload, this check receives no prompt, so a blank action prompt is
        // rejected separately below.
        if (!canProceedWithSubmit()) {
            val currentState = uiState.value
            if (currentState.isProcessing) {
                Log.w(TAG, "Already processing a request, ignoring new action")
            }
            return
        }

        if (promptItem.prompt.isBlank()) {
            Log.w(TAG, "Action prompt is empty, ignoring")
            return
        }

        val job = viewModelScope.launch {
            setLoadingState(true)
            try {
                // Get context from selected text using SdkHelper, or current paragraph if none selected
                // If before or after, append a new paragraph
                // Otherwise, replace the current paragraph
                val selectText = SdkHelper.selectText()
                // True only when neither after nor before is set; if both are set, the after
                // branch below wins.
                val isInsertNew = promptItem.after.not() && promptItem.before.not()
                val context = if (selectText.isNullOrEmpty()) {
                    val paragraphText = SdkHelper.currentParagraphText() ?: ""
                    // Here the paragraph is selected before the request starts, which is why
                    // processAIRequest is later told not to select it again.
                    if (isInsertNew) {
                        SdkHelper.selectCurrentParagraph()
                    }
                    paragraphText
                } else {
                    selectText
                }

                if (isInsertNew.not()) {
                    if (promptItem.after) {
                        SdkHelper.appendParagraphAfterCurrent()
                    } else if (promptItem.before) {
                        SdkHelper.appendParagraphBeforeCurrent()
                    }
                }

                // Replace {{ context }} placeholder in prompt
                val promptText = promptItem.prompt.replace("{{ context }}", context)

                // The prompt above replaces every exact "{{ context }}" token, so a prompt without
                // that token is sent with no context at all.
                Log.d(TAG, "Processing action: ${promptItem.id}")
                Log.d(TAG, "Context length: ${context.length}")

                processAIRequest(promptText, isNeedSelectText = false)
            } catch (e: Exception) {
                Log.e(TAG, "Error submitting prompt item: ", e)
                showError(getErrorMessage(e))
            }
        }

        currentJob = job
    }
}
