/*
 * Sends prompts to the AI provider chosen by the active settings profile and, when streaming,
 * sorts the reply by how it begins. Each call builds a fresh provider from the repository's base
 * URL. The prompt-sending calls first require an active profile and a non-blank API key. For
 * streaming, a per-call StreamingState buffers text until detectMode can decide. Normal replies
 * pass through, function-call replies are held until the complete chunk and then executed and
 * emitted whole, and invalid replies are swallowed and thrown as BadAiRequestException once the
 * upstream flow ends.
 */
package lib.editors.gbase.ai.service

import app.files.ResourcesProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import lib.editors.gbase.R
import lib.editors.gbase.ai.functioncalling.FunctionCallingProvider
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.model.AiSettingsProfile
import lib.editors.gbase.ai.provider.AiProviderInterface
import lib.editors.gbase.ai.provider.AnthropicProvider
import lib.editors.gbase.ai.provider.GoogleProvider
import lib.editors.gbase.ai.provider.MistralProvider
import lib.editors.gbase.ai.provider.OpenAiProvider
import lib.editors.gbase.ai.provider.StreamingResponse
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.ui.components.BadAiRequestException
import kotlinx.coroutines.Dispatchers

class AiService(
	private val aiSettingsRepository: AiSettingsRepository,
	private val resourcesProvider: ResourcesProvider,
	val functionCallingProvider: FunctionCallingProvider? = null
) {
	
	companion object {
		private const val FUNCTION_CALLING_PREFIX = "[functionCalling"
		private const val INVALID_PREFIX = "[invalid:]"
	}

	/**
	 * PENDING lasts only until detectMode returns a mode; after that the mode stays fixed for the
	 * rest of that stream.
	 */
	private enum class StreamMode { PENDING, NORMAL, FUNCTION_CALL, INVALID }

	private class StreamingState {
		var buffer: String = ""
		var mode: StreamMode = StreamMode.PENDING
	}

	/**
	 * A new provider instance is made on every call, so no provider state carries over between
	 * requests.
	 */
	private fun createProvider(provider: AiProvider): AiProviderInterface {
		val baseUrl = aiSettingsRepository.getBaseUrl(provider)
		return when (provider) {
			AiProvider.ANTHROPIC -> AnthropicProvider(baseUrl)
			AiProvider.OPENAI -> OpenAiProvider(baseUrl)
			AiProvider.GOOGLE -> GoogleProvider(baseUrl)
			AiProvider.MISTRAL -> MistralProvider(baseUrl)
		}
	}
	
	private fun validateApiKey(apiKey: String) {
		if (apiKey.isBlank()) {
			throw IllegalStateException(resourcesProvider.getString(R.string.ai_error_api_key_not_configured))
		}
	}

	private fun getActiveProfileOrThrow(): AiSettingsProfile {
		return aiSettingsRepository.getActiveProfile()
			?: throw IllegalStateException(resourcesProvider.getString(R.string.ai_error_no_active_profile))
	}

	/**
	 * Unlike the prompt methods, this uses the caller's key and provider, with no active-profile
	 * or blank-key check.
	 */
	suspend fun getAvailableModels(provider: AiProvider, apiKey: String): Result<List<String>> {
		return createProvider(provider).getAvailableModels(apiKey)
	}
	
	suspend fun sendPrompt(
		prompt: String,
		contextText: String? = null
	): Result<String> {
		val activeProfile = getActiveProfileOrThrow()
		validateApiKey(activeProfile.settings.apiKey)
		val fullPrompt = buildFullPrompt(prompt, contextText)
		// The function-calling prompt is always sent as the system prompt; it is empty when no
		// functionCallingProvider is set.
		val systemPrompt = functionCallingProvider?.functionCallingPrompt ?: ""
		return createProvider(activeProfile.settings.provider).sendPrompt(
			apiKey = activeProfile.settings.apiKey,
			modelId = activeProfile.settings.model,
			prompt = fullPrompt,
			systemPrompt = systemPrompt
		)
	}

	suspend fun sendPromptWithContext(
		prompt: String,
		conversationHistory: List<Pair<String, String>> = emptyList(),
		systemPrompt: String? = null
	): Result<String> {
		val activeProfile = getActiveProfileOrThrow()
		validateApiKey(activeProfile.settings.apiKey)
		val fullPrompt = buildConversationPrompt(prompt, conversationHistory, systemPrompt)
		// Only a null systemPrompt falls back to the function-calling prompt. A blank one is sent
		// as is, even though buildConversationPrompt leaves it out of the text.
		val effectiveSystemPrompt = systemPrompt
			?: (functionCallingProvider?.functionCallingPrompt ?: "")
		return createProvider(activeProfile.settings.provider).sendPrompt(
			apiKey = activeProfile.settings.apiKey,
			modelId = activeProfile.settings.model,
			prompt = fullPrompt,
			systemPrompt = effectiveSystemPrompt
		)
	}
	
	private fun buildFullPrompt(
		prompt: String,
		contextText: String?
	): String {
		// With prompt "Sum" and contextText "a", this gives "Sum\nText:\na"; a null contextText
		// returns the prompt unchanged.
		return contextText?.let { "$prompt\nText:\n$it" } ?: prompt
	}
	
	private fun buildConversationPrompt(
		currentPrompt: String,
		conversationHistory: List<Pair<String, String>>,
		systemPrompt: String?
	): String {
		// With history [("Hi","Hello")], no system prompt and current prompt "Q", this builds
		// "User: Hi\nAssistant: Hello\n\nUser: Q\nAssistant: ". The trailing "Assistant: " leaves
		// the model's turn open.
		return buildString {
			if (!systemPrompt.isNullOrBlank()) {
				append("System: $systemPrompt\n\n")
			}
			
			conversationHistory.forEach { (msgPrompt, msgResponse) ->
				append("User: $msgPrompt\n")
				append("Assistant: $msgResponse\n\n")
			}
			
			append("User: $currentPrompt\n")
			append("Assistant: ")
		}
	}
	
	fun sendStreamingPrompt(
		prompt: String,
		contextText: String? = null
	): Flow<StreamingResponse> = flow {
		val activeProfile = getActiveProfileOrThrow()
		validateApiKey(activeProfile.settings.apiKey)
		val provider = createProvider(activeProfile.settings.provider)
		if (!provider.supportsStreaming()) {
			throw UnsupportedOperationException(
				resourcesProvider.getString(R.string.ai_error_provider_no_streaming)
			)
		}
		val fullPrompt = buildFullPrompt(prompt, contextText)
		val systemPrompt = functionCallingProvider?.functionCallingPrompt ?: ""
		val streamingFlow = provider.sendStreamingPrompt(
			apiKey = activeProfile.settings.apiKey,
			modelId = activeProfile.settings.model,
			prompt = fullPrompt,
			systemPrompt = systemPrompt
		)
		val state = StreamingState()
		// Start chunks are emitted straight away and never added to the buffer, so they cannot
		// affect mode detection.
		streamingFlow.collect { chunk ->
			if (chunk.isStart) {
				emit(chunk)
				return@collect
			}
			processStreamingChunk(chunk, state) { emit(it) }
		}
		// In INVALID mode the buffer keeps every delta, so the thrown message is the whole reply
		// minus the marker.
		if (state.mode == StreamMode.INVALID) {
			val message = state.buffer.removePrefix(INVALID_PREFIX).trim()
			throw BadAiRequestException(message)
		}
	}.flowOn(Dispatchers.IO)
	
	private suspend fun processStreamingChunk(
		chunk: StreamingResponse,
		state: StreamingState,
		emit: suspend (StreamingResponse) -> Unit
	) {
		// Deltas are appended in every mode, which lets the function-call and invalid paths see
		// the full reply.
		state.buffer += chunk.delta
		
		if (state.mode == StreamMode.PENDING) {
			// A null result means the buffer could still grow into a marker, so nothing is emitted
			// yet. For example, "[fun" waits, while "[x" is NORMAL.
			val detectedMode = detectMode(state.buffer) ?: return
			state.mode = detectedMode
			
			if (state.mode == StreamMode.NORMAL) {
				// All held text goes out as one chunk carrying the current chunk's metadata, so
				// nothing buffered during PENDING is lost.
				emit(copyWithDelta(chunk, state.buffer))
				state.buffer = ""
			}
			// If the deciding chunk is already complete, the function call runs at once.
			if (state.mode == StreamMode.FUNCTION_CALL) onFunctionCallComplete(chunk, state, emit)
			
			return
		}
		
		when (state.mode) {
			StreamMode.NORMAL -> emit(chunk)
			StreamMode.FUNCTION_CALL -> onFunctionCallComplete(chunk, state, emit)
			StreamMode.INVALID, StreamMode.PENDING -> {}
		}
	}
	
	private suspend fun onFunctionCallComplete(
		chunk: StreamingResponse,
		state: StreamingState,
		emit: suspend (StreamingResponse) -> Unit
	) {
		// Only the complete chunk triggers execution, and the whole buffer, marker included, is
		// passed on and emitted.
		if (!chunk.isComplete) return
		functionCallingProvider?.executeFunctionCall(state.buffer)
		emit(
			StreamingResponse(
				delta = state.buffer,
				model = chunk.model,
				usage = chunk.usage,
				finishReason = chunk.finishReason,
				isComplete = true
			)
		)
	}
	
	private fun detectMode(buffer: String): StreamMode? {
		return when {
			buffer.startsWith(FUNCTION_CALLING_PREFIX) -> StreamMode.FUNCTION_CALL
			buffer.startsWith(INVALID_PREFIX) -> StreamMode.INVALID
			// An empty buffer is a prefix of both markers, so an empty first delta keeps the mode
			// PENDING.
			FUNCTION_CALLING_PREFIX.startsWith(buffer) -> null
			INVALID_PREFIX.startsWith(buffer) -> null
			else -> StreamMode.NORMAL
		}
	}
	
	private fun copyWithDelta(chunk: StreamingResponse, newDelta: String): StreamingResponse {
		return StreamingResponse(
			delta = newDelta,
			model = chunk.model,
			usage = chunk.usage,
			finishReason = chunk.finishReason,
			isComplete = chunk.isComplete
		)
	}
	
	suspend fun testModel(
		provider: AiProvider,
		apiKey: String,
		modelId: String
	): Result<Unit> {
		// map { } keeps a failure but drops the success value.
		return createProvider(provider).testModel(apiKey, modelId).map { }
	}
}
