package lib.editors.gbase.ai.provider

/**
 * Streaming response chunk
 */
data class StreamingResponse(
    val delta: String,
    val model: String,
    val usage: String? = null,
    val finishReason: String? = null,
    val isComplete: Boolean = false,
    val isFunctionCalling: Boolean = false,
    val isStart: Boolean = false
)
