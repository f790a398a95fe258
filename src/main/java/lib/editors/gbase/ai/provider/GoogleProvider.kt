/*
 * Sends prompts to the Gemini API through ProviderHttp, with the model id in the request path and
 * the key in a header. Blocking calls read the text of the first candidate. Streaming turns each
 * server-sent chunk into one response with its text, adds a completion response after any chunk
 * that has a finish reason, and started puts a start marker ahead of the first. The body puts all
 * parts in one user turn.
 */
package lib.editors.gbase.ai.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.provider.ProviderHttp.objects
import lib.editors.gbase.ai.provider.ProviderHttp.started
import org.json.JSONArray
import org.json.JSONObject

/** Gemini API (POST /v1beta/models/{model}:generateContent, streamed with :streamGenerateContent?alt=sse). */
class GoogleProvider(private val baseUrl: String = AiProvider.GOOGLE.baseUrl) : AiProviderInterface {

    private fun headers(apiKey: String) = mapOf("x-goog-api-key" to apiKey)

    override suspend fun getAvailableModels(apiKey: String): Result<List<String>> = ProviderHttp.call {
        // Names arrive as "models/<id>"; the prefix is stripped so the ids fit the request paths
        // built below.
        ProviderHttp.get("$baseUrl/v1beta/models", headers(apiKey)).getJSONArray("models").objects()
            .map { it.getString("name").removePrefix("models/") }
    }

    override suspend fun sendPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String, tokens: Int?): Result<String> =
        sendMultimodalRequest(apiKey, modelId, listOf(LlmContent.Text(prompt)), systemPrompt, tokens)

    override suspend fun sendMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String, tokens: Int?): Result<String> =
        ProviderHttp.call {
            // modelId is placed in the path as given, without escaping.
            text(ProviderHttp.post("$baseUrl/v1beta/models/$modelId:generateContent", headers(apiKey), body(content, systemPrompt, tokens)))
        }

    override suspend fun sendStreamingPrompt(apiKey: String, modelId: String, prompt: String, systemPrompt: String): Flow<StreamingResponse> =
        sendStreamingMultimodalRequest(apiKey, modelId, listOf(LlmContent.Text(prompt)), systemPrompt)

    override fun sendStreamingMultimodalRequest(apiKey: String, modelId: String, content: List<LlmContent>, systemPrompt: String): Flow<StreamingResponse> =
        ProviderHttp.events("$baseUrl/v1beta/models/$modelId:streamGenerateContent?alt=sse", headers(apiKey), body(content, systemPrompt, null)).transform { data ->
            val chunk = JSONObject(data)
            // Only the first candidate is read; an absent or empty finishReason becomes null,
            // which means the stream goes on.
            val finishReason = chunk.optJSONArray("candidates")?.optJSONObject(0)?.optString("finishReason")?.ifEmpty { null }
            val model = chunk.optString("modelVersion", modelId)
            val usage = chunk.optJSONObject("usageMetadata")?.toString()
            // This response is sent even when the chunk has no text, so callers may receive empty
            // pieces.
            emit(StreamingResponse(text(chunk), model, usage))
            // The last chunk carries text as well as the finish reason: the end follows that text.
            if (finishReason != null) emit(StreamingResponse("", model, usage, finishReason, isComplete = true))
        }.started(modelId)

    override fun supportsMultimodal(): Boolean = true

    /**
     * A missing level anywhere yields an empty string, and so does a part with no text field.
     */
    private fun text(response: JSONObject): String =
        response.optJSONArray("candidates")?.optJSONObject(0)?.optJSONObject("content")?.optJSONArray("parts")?.objects()
            ?.joinToString("") { it.optString("text") }.orEmpty()

    /**
     * The token limit goes into generationConfig only when tokens is given; streaming passes null,
     * so no limit is sent.
     */
    private fun body(content: List<LlmContent>, systemPrompt: String, tokens: Int?) = JSONObject()
        .put("contents", JSONArray().put(JSONObject().put("role", "user").put("parts", JSONArray(content.map(::part)))))
        .apply { if (systemPrompt.isNotEmpty()) put("systemInstruction", JSONObject().put("parts", JSONArray().put(JSONObject().put("text", systemPrompt)))) }
        .apply { tokens?.let { put("generationConfig", JSONObject().put("maxOutputTokens", it)) } }

    /**
     * Every LlmContent kind is covered, so the when needs no else branch and no content kind is
     * rejected.
     */
    private fun part(content: LlmContent): JSONObject = when (content) {
        is LlmContent.Text -> JSONObject().put("text", content.text)
        is LlmContent.Image -> inline(content.mimeType, content.data)
        is LlmContent.Audio -> inline(content.mimeType, content.data)
        is LlmContent.Video -> inline(content.mimeType, content.data)
    }

    private fun inline(mimeType: String, data: ByteArray) =
        JSONObject().put("inline_data", JSONObject().put("mime_type", mimeType).put("data", ProviderHttp.base64(data)))
}
