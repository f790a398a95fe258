/*
 * Sends prompts to an OpenAI-style chat completions endpoint through ProviderHttp with bearer
 * authentication; MistralProvider reuses all of it and replaces only part. Plain prompts become
 * one text part on the multimodal path, and body puts an optional system message before one user
 * message. The blocking call returns the first choice's message content. Streaming turns each
 * chunk's first choice into a response, and started puts a start marker ahead of the first one.
 */
package lib.editors.gbase.ai.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.provider.ProviderHttp.objects
import lib.editors.gbase.ai.provider.ProviderHttp.started
import org.json.JSONArray
import org.json.JSONObject

/** OpenAI Chat Completions API (POST /v1/chat/completions, models at GET /v1/models). */
open class OpenAiProvider(private val baseUrl: String = AiProvider.OPENAI.baseUrl) : AiProviderInterface {

    private fun headers(apiKey: String) = mapOf("Authorization" to "Bearer $apiKey")

    override suspend fun getAvailableModels(apiKey: String): Result<List<String>> = ProviderHttp.call {
        ProviderHttp.get("$baseUrl/v1/models", headers(apiKey)).getJSONArray("data").objects().map { it.getString("id") }
    }

    override suspend fun sendPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String, tokens: Int?): Result<String> =
        sendMultimodalRequest(apiKey, modelId, listOf(LlmContent.Text(prompt)), systemPrompt, tokens)

    override suspend fun sendMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String, tokens: Int?): Result<String> =
        ProviderHttp.call {
            ProviderHttp.post("$baseUrl/v1/chat/completions", headers(apiKey), body(modelId, content, systemPrompt, tokens, false))
                .getJSONArray("choices").getJSONObject(0).getJSONObject("message").optString("content")
        }

    override suspend fun sendStreamingPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String): Flow<StreamingResponse> =
        sendStreamingMultimodalRequest(apiKey, modelId, listOf(LlmContent.Text(prompt)), systemPrompt)

    override fun sendStreamingMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String): Flow<StreamingResponse> =
        ProviderHttp.events("$baseUrl/v1/chat/completions", headers(apiKey), body(modelId, content, systemPrompt, null, true)).mapNotNull { data ->
            val chunk = JSONObject(data)
            // Chunks without choices give null and are dropped by mapNotNull.
            val choice = chunk.optJSONArray("choices")?.optJSONObject(0) ?: return@mapNotNull null
            // org.json's optString renders a JSON null as the text "null", so both that value and
            // an empty one mean no finish yet.
            val finishReason = choice.optString("finish_reason").takeUnless { it.isEmpty() || it == "null" }
            // The chunk with a finish reason is itself the completion and still carries any delta
            // text.
            StreamingResponse(choice.optJSONObject("delta")?.optString("content").orEmpty(), chunk.optString("model", modelId),
                chunk.optJSONObject("usage")?.toString(), finishReason, isComplete = finishReason != null)
        }.started(modelId)

    override fun supportsMultimodal(): Boolean = true

    /**
     * max_tokens is sent only when tokens is given; streaming passes null, so none is sent.
     */
    private fun body(modelId: String, content: List<LlmContent>, systemPrompt: String, tokens: Int?, stream: Boolean) = JSONObject()
        .put("model", modelId)
        .apply { tokens?.let { put("max_tokens", it) } }
        .apply { if (stream) put("stream", true) }
        .put("messages", JSONArray()
            .apply { if (systemPrompt.isNotEmpty()) put(JSONObject().put("role", "system").put("content", systemPrompt)) }
            .put(JSONObject().put("role", "user").put("content", JSONArray(content.map(::part)))))

    /**
     * Image data goes as a data URL. The audio format is the mime subtype with mpeg renamed, so
     * audio/mpeg gives mp3 and audio/wav gives wav. Video throws, and for streaming it throws at
     * call time because body is built before the flow is returned.
     */
    protected open fun part(content: LlmContent): JSONObject = when (content) {
        is LlmContent.Text -> JSONObject().put("type", "text").put("text", content.text)
        is LlmContent.Image -> JSONObject().put("type", "image_url")
            .put("image_url", JSONObject().put("url", "data:${content.mimeType};base64,${ProviderHttp.base64(content.data)}"))
        is LlmContent.Audio -> JSONObject().put("type", "input_audio").put("input_audio", JSONObject()
            .put("data", ProviderHttp.base64(content.data))
            .put("format", content.mimeType.substringAfter('/').let { if (it == "mpeg") "mp3" else it }))
        is LlmContent.Video -> throw UnsupportedOperationException("OpenAI chat takes no video")
    }
}
