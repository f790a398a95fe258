/*
 * Sends prompts to the Anthropic Messages API through ProviderHttp and turns the answers into
 * strings or StreamingResponse items. Plain prompts are wrapped as one text part and take the
 * multimodal path, where body builds a single user message from the parts. Blocking calls return a
 * Result from ProviderHttp.call. Streaming maps each server-sent event's JSON to a response, drops
 * unknown event types, and throws on an error event, which ends the flow with that exception.
 */
package lib.editors.gbase.ai.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.provider.ProviderHttp.objects
import org.json.JSONArray
import org.json.JSONObject

/** Anthropic Messages API (POST /v1/messages, models at GET /v1/models). */
class AnthropicProvider(private val baseUrl: String = AiProvider.ANTHROPIC.baseUrl) : AiProviderInterface {

    private fun headers(apiKey: String) = mapOf("x-api-key" to apiKey, "anthropic-version" to API_VERSION)

    override suspend fun getAvailableModels(apiKey: String): Result<List<String>> = ProviderHttp.call {
        ProviderHttp.get("$baseUrl/v1/models", headers(apiKey)).getJSONArray("data").objects().map { it.getString("id") }
    }

    override suspend fun sendPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String, tokens: Int?): Result<String> =
        sendMultimodalRequest(apiKey, modelId, listOf(LlmContent.Text(prompt)), systemPrompt, tokens)

    override suspend fun sendMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String, tokens: Int?): Result<String> =
        ProviderHttp.call {
            // Only blocks of type text are kept, joined in order, so other block kinds add nothing
            // to the answer.
            ProviderHttp.post("$baseUrl/v1/messages", headers(apiKey), body(modelId, content, systemPrompt, tokens, false))
                .getJSONArray("content").objects().filter { it.optString("type") == "text" }.joinToString("") { it.getString("text") }
        }

    override suspend fun sendStreamingPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String): Flow<StreamingResponse> =
        sendStreamingMultimodalRequest(apiKey, modelId, listOf(LlmContent.Text(prompt)), systemPrompt)

    override fun sendStreamingMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String): Flow<StreamingResponse> =
        ProviderHttp.events("$baseUrl/v1/messages", headers(apiKey), body(modelId, content, systemPrompt, null, true)).mapNotNull { data ->
            val event = JSONObject(data)
            // message_start opens the stream with the served model, content_block_delta carries
            // text, message_delta carries the usage and stop reason, and message_stop marks the
            // end; any other type maps to null and mapNotNull drops it.
            when (event.optString("type")) {
                "message_start" -> StreamingResponse("", event.getJSONObject("message").optString("model", modelId), isStart = true)
                "content_block_delta" -> StreamingResponse(event.getJSONObject("delta").optString("text"), modelId)
                "message_delta" -> StreamingResponse("", modelId, event.optJSONObject("usage")?.toString(),
                    event.getJSONObject("delta").optString("stop_reason").ifEmpty { null })
                "message_stop" -> StreamingResponse("", modelId, isComplete = true)
                "error" -> throw IllegalStateException(event.getJSONObject("error").optString("message"))
                else -> null
            }
        }

    override fun supportsMultimodal(): Boolean = true

    /**
     * max_tokens is always sent: tokens, or DEFAULT_MAX_TOKENS when tokens is null, which it is
     * for every streaming call. The body is built when the calling method runs, so a rejected part
     * throws there rather than during collection.
     */
    private fun body(modelId: String, content: List<LlmContent>, systemPrompt: String, tokens: Int?, stream: Boolean) = JSONObject()
        .put("model", modelId)
        .put("max_tokens", tokens ?: DEFAULT_MAX_TOKENS)
        .apply { if (systemPrompt.isNotEmpty()) put("system", systemPrompt) }
        .apply { if (stream) put("stream", true) }
        .put("messages", JSONArray().put(JSONObject().put("role", "user").put("content", JSONArray(content.map(::part)))))

    /**
     * Audio and video throw here; inside sendMultimodalRequest that exception becomes a failed
     * Result.
     */
    private fun part(content: LlmContent): JSONObject = when (content) {
        is LlmContent.Text -> JSONObject().put("type", "text").put("text", content.text)
        is LlmContent.Image -> JSONObject().put("type", "image").put("source", JSONObject().put("type", "base64")
            .put("media_type", content.mimeType).put("data", ProviderHttp.base64(content.data)))
        else -> throw UnsupportedOperationException("Anthropic takes text and images only")
    }

    private companion object {
        const val API_VERSION = "2023-06-01"
        const val DEFAULT_MAX_TOKENS = 4096
    }
}
