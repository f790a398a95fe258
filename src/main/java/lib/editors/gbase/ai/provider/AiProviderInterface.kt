/*
 * Defines the contract for an AI backend: listing models, one-shot and streaming prompts, and
 * optional multimodal requests, with the API key passed on each call. The multimodal methods fail
 * by default, so a provider that supports them overrides them along with the capability flags.
 */
package lib.editors.gbase.ai.provider

import kotlinx.coroutines.flow.Flow

interface AiProviderInterface {
    suspend fun getAvailableModels(apiKey: String): Result<List<String>>
    suspend fun sendPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String = "", tokens: Int? = 1024): Result<String>
    suspend fun sendMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String = "", tokens: Int? = 1024): Result<String> = Result.failure(UnsupportedOperationException("Multimodal requests are not supported by this provider"))

    // Streaming methods
    suspend fun sendStreamingPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String = ""): Flow<StreamingResponse>
    /**
     * Unlike the Result-returning multimodal default, this one throws as soon as it is called,
     * before any flow exists, so callers get an exception rather than a failed Result.
     */
    fun sendStreamingMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String = ""): Flow<StreamingResponse> = throw UnsupportedOperationException("Streaming multimodal requests are not supported by this provider")

    // Model testing
    suspend fun testModel(apiKey: String, modelId: String): Result<String> = sendPrompt(apiKey, modelId, "Hello, tell me about yourself briefly", "", 100)

    // Capability detection
    fun supportsMultimodal(): Boolean = false
    /**
     * Defaults to true because sendStreamingPrompt has no default body, so every implementation
     * must provide one.
     */
    fun supportsStreaming(): Boolean = true
}
