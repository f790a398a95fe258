/*
 * Immutable snapshot of the chat screen: shown messages, loading and error flags, and the selected
 * role.
 */
package lib.editors.gbase.ai.viewmodel

import lib.editors.gbase.ai.ui.ChatMessage

data class AiChatUiState(
    val messages: List<ChatMessage> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentRole: String? = null,
    val isRoleSet: Boolean = false
)
