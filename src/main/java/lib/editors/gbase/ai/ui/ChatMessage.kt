package lib.editors.gbase.ai.ui

/**
 * Represents a chat message in the UI
 */
data class ChatMessage(
    val id: String,
    val text: String,
    val isFromUser: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
