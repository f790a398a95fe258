/*
 * Builds JSON request bodies for OpenAI-style and Anthropic chat APIs. createChatMessage makes the
 * role/content objects that both builders copy, in order, into "messages". Optional keys are
 * written only when set.
 */
package lib.editors.gbase.ai.utils

import org.json.JSONArray
import org.json.JSONObject

object RequestUtils {

	fun createOpenAiRequest(
		modelId: String,
		messages: List<JSONObject>,
		maxTokens: Int? = null,
		useMaxCompletionTokens: Boolean = false,
		stream: Boolean = false,
		temperature: Double = 0.7,
		omitTemperature: Boolean = false
	): JSONObject {
		val body = JSONObject().apply {
			put("model", modelId)
			// With omitTemperature the key is left out entirely rather than sent with the default
			// value.
			if (!omitTemperature) {
				put("temperature", temperature)
			}
			val validMessages = JSONArray().apply { messages.forEach { put(it) } }
			put("messages", validMessages)
			if (maxTokens != null) {
				// Only one token-limit key is written, and a null maxTokens writes neither.
				if (useMaxCompletionTokens) {
					put("max_completion_tokens", maxTokens)
				} else {
					put("max_tokens", maxTokens)
				}
			}
			// "stream" is written only when true and is never sent as false.
			if (stream) {
				put("stream", true)
			}
		}
		return body
	}

	fun createAnthropicRequest(
		modelId: String,
		messages: List<JSONObject>,
		systemPrompt: String? = null,
		maxTokens: Int = 8192,
		stream: Boolean = false,
		temperature: Double = 0.7,
		omitTemperature: Boolean = false
	): JSONObject {
		val body = JSONObject().apply {
			put("model", modelId)
			// Unlike the OpenAI body, max_tokens is always present and is 8192 unless given.
			put("max_tokens", maxTokens)
			if (!omitTemperature) {
				put("temperature", temperature)
			}
			// The system prompt goes in a top-level field here, not in a message.
			if (systemPrompt != null) {
				put("system", systemPrompt)
			}
			val validMessages = JSONArray().apply { messages.forEach { put(it) } }
			put("messages", validMessages)
			if (stream) {
				put("stream", true)
			}
		}
		return body
	}

	fun createChatMessage(role: String, content: String): JSONObject {
		return JSONObject().apply {
			put("role", role)
			put("content", content)
		}
	}
}
