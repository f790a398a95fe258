/*
 * Drives an AI chat screen. User text is appended to the shown messages and sent to AiService with
 * a trimmed copy of earlier exchanges and an optional role prompt, and the reply or an error is
 * written back into one AiChatUiState. Every state change goes through updateUiState, which
 * replaces the StateFlow value with a modified copy. Completed user/assistant pairs are kept apart
 * from the displayed messages and are cut to count and length limits after each reply.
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
import lib.editors.gbase.ai.service.AiService
import lib.editors.gbase.ai.ui.ChatMessage

// AI Chat ViewModel (MVVM compliant)
class AiChatViewModel(
    private val aiService: AiService,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
    
    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(AiChatUiState())
    val uiState: StateFlow<AiChatUiState> = _uiState.asStateFlow()
    
    // Simple conversation history for context
    private data class ConversationPair(
        val user: String,
        val assistant: String
    ) {
        // Counted in characters; trimByTotalLength compares the sum of these against
        // MAX_TOTAL_HISTORY_LENGTH.
        val totalLength: Int get() = user.length + assistant.length
    }
    
    /**
     * This is a var because trimAndUpdateHistory replaces the whole list with its trimmed copy.
     */
    private var conversationHistory = mutableListOf<ConversationPair>()
    
    /**
     * Switching role starts over, discarding both the shown messages and the stored context so old
     * replies don't feed the new role's prompt.
     */
    fun setRole(role: String) {
        updateUiState { 
            copy(
                messages = emptyList(),
                error = null,
                currentRole = role,
                isRoleSet = true
            )
        }
        conversationHistory.clear()
    }

    fun clearRole() {
        updateUiState {
            copy(
                currentRole = null,
                isRoleSet = false,
                messages = emptyList(),
                error = null
            )
        }
        conversationHistory.clear()
    }

    
    fun sendMessage(message: String) {
        // Add user message to UI
        val userMessage = ChatMessage(
            id = System.currentTimeMillis().toString(),
            text = message,
            isFromUser = true
        )
        
        updateUiState {
            copy(
                messages = messages + userMessage,
                isLoading = true,
                error = null
            )
        }

        // Send to AI service
        viewModelScope.launch {
            // Failures reported inside the returned Result reach handleSuccessResponse's
            // onFailure, while thrown exceptions land in the catch with a different message.
            try {
                val result = sendAiRequest(message)
                handleSuccessResponse(message, result)
            } catch (e: Exception) {
                handleError(resourcesProvider.getString(R.string.ai_chat_error_unexpected, e.message ?: ""))
            }
        }
    }
    
    fun clearChat() {
        updateUiState {
            copy(
                messages = emptyList(),
                error = null
            )
        }
        conversationHistory.clear()
    }
    
    fun clearError() {
        updateUiState { copy(error = null) }
    }
    
    private fun buildSystemPrompt(uiState: AiChatUiState): String? {
        return if (uiState.isRoleSet && uiState.currentRole != null) {
            resourcesProvider.getString(R.string.ai_chat_role_prompt, uiState.currentRole)
        } else {
            null
        }
    }
    
    /**
     * The role prompt is built from the state current when the request starts, and the history
     * passed along is the trimmed list.
     */
    private suspend fun sendAiRequest(message: String) = 
        aiService.sendPromptWithContext(
            prompt = message,
            conversationHistory = trimConversationHistory(),
            systemPrompt = buildSystemPrompt(_uiState.value)
        )
    
    /**
     * The reply enters the history only on success, so a failed request stores no half pair;
     * isLoading is cleared on both paths.
     */
    private fun handleSuccessResponse(userMessage: String, response: Result<String>) {
        response.onSuccess { aiResponse ->
            // Add AI response to history
            addToConversationHistory(userMessage, aiResponse)
            
            // Add AI response to UI
            val aiMessage = createAiMessage(aiResponse)
            
            updateUiState {
                copy(
                    messages = messages + aiMessage,
                    isLoading = false
                )
            }
        }.onFailure { error ->
            val errorMessage = error.message
            handleError(resourcesProvider.getString(R.string.ai_chat_error_response_failed, errorMessage ?: ""))
        }
    }
    
    private fun handleError(errorMessage: String) {
        updateUiState {
            copy(
                isLoading = false,
                error = errorMessage
            )
        }
    }
    
    /**
     * Runs the lambda with the current state as receiver, so callers write copy(...) directly.
     */
    private fun updateUiState(update: AiChatUiState.() -> AiChatUiState) {
        _uiState.value = _uiState.value.update()
    }
    
    /**
     * The +1 offsets this id from a user-message id taken in the same millisecond.
     */
    private fun createAiMessage(content: String) = ChatMessage(
        id = (System.currentTimeMillis() + 1).toString(),
        text = content,
        isFromUser = false
    )
    
    /**
     * Applies three limits in order: keep the last 10 pairs, cut each text to 1000 characters,
     * then drop the oldest pairs until the total fits in 8000.
     */
    private fun trimConversationHistory(): List<Pair<String, String>> {
        if (conversationHistory.isEmpty()) return emptyList()
        
        // Limit number of pairs (last 10 conversations)
        val limitedHistory = conversationHistory.takeLast(MAX_CONVERSATION_PAIRS)
        
        // Truncate individual messages
        val truncatedHistory = limitedHistory.map { pair ->
            ConversationPair(
                user = truncateIfNeeded(pair.user, MAX_MESSAGE_LENGTH),
                assistant = truncateIfNeeded(pair.assistant, MAX_MESSAGE_LENGTH)
            )
        }
        
        // Check total length and remove oldest pairs if needed
        return trimByTotalLength(truncatedHistory)
    }
    
    private fun trimByTotalLength(history: List<ConversationPair>): List<Pair<String, String>> {
        var currentHistory = history
        var totalLength = currentHistory.sumOf { it.totalLength }
        
        // For example, ten pairs of 1000+1000 characters total 20000, so the six oldest are
        // dropped. That leaves four pairs at exactly 8000, which is not over the limit, so the
        // loop stops; an empty list also ends it.
        while (totalLength > MAX_TOTAL_HISTORY_LENGTH && currentHistory.isNotEmpty()) {
            currentHistory = currentHistory.drop(1)
            totalLength = currentHistory.sumOf { it.totalLength }
        }
        
        return currentHistory.map { Pair(it.user, it.assistant) }
    }

    private fun addToConversationHistory(userMessage: String, aiResponse: String) {
        conversationHistory.add(ConversationPair(userMessage, aiResponse))
        
        // Trim history to manageable size
        trimAndUpdateHistory()
    }

    /**
     * Storing the trimmed result keeps the history bounded at 10 pairs, and trimming it again
     * changes nothing, since its texts are already within 1000 characters.
     */
    private fun trimAndUpdateHistory() {
        val trimmedHistory = trimConversationHistory()
        conversationHistory = trimmedHistory.map { ConversationPair(it.first, it.second) }.toMutableList()
    }

    /**
     * With maxLength 1000, a 1200-character text becomes its first 997 characters plus three dots,
     * exactly 1000.
     */
    private fun truncateIfNeeded(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            "${text.take(maxLength - 3)}..."
        } else text
    }
    
    companion object {
        private const val MAX_CONVERSATION_PAIRS = 10
        private const val MAX_MESSAGE_LENGTH = 1000
        private const val MAX_TOTAL_HISTORY_LENGTH = 8000
    }
}
