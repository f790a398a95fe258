/*
 * Groups provider, API key and model name; the defaults select Anthropic and a fixed model string.
 */
package lib.editors.gbase.ai.model

data class AiSettings(val provider: AiProvider = AiProvider.ANTHROPIC, val apiKey: String = "", val model: String = "claude-3-5-sonnet-20241022")
