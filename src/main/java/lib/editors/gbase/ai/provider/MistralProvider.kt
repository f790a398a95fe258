package lib.editors.gbase.ai.provider

import lib.editors.gbase.ai.model.AiProvider
import org.json.JSONObject

/** Mistral chat completions: the OpenAI request shape, with images given as a plain data URL. */
class MistralProvider(baseUrl: String = AiProvider.MISTRAL.baseUrl) : OpenAiProvider(baseUrl) {

    override fun part(content: LlmContent): JSONObject = when (content) {
        is LlmContent.Text -> super.part(content)
        is LlmContent.Image -> JSONObject().put("type", "image_url")
            .put("image_url", "data:${content.mimeType};base64,${ProviderHttp.base64(content.data)}")
        else -> throw UnsupportedOperationException("Mistral takes text and images only")
    }
}
