/*
 * Closed set of four providers, each a singleton with a display name and base URL; getName,
 * valueOf and values act as hand-written enum helpers, so a new provider must be added to all
 * three.
 */
package lib.editors.gbase.ai.model

sealed class AiProvider(val displayName: String, val baseUrl: String) {
    object ANTHROPIC : AiProvider("Anthropic", "https://api.anthropic.com")
    object OPENAI : AiProvider("OpenAI", "https://api.openai.com")
    object GOOGLE : AiProvider("Google AI", "https://generativelanguage.googleapis.com")
    object MISTRAL : AiProvider("Mistral", "https://api.mistral.ai")
    
    fun getName(): String = when (this) {
        ANTHROPIC -> "ANTHROPIC"
        OPENAI -> "OPENAI"
        GOOGLE -> "GOOGLE"
        MISTRAL -> "MISTRAL"
    }
    
    companion object {
        /**
         * Inverse of getName: only the exact upper-case names match, and anything else throws,
         * which profile parsing turns into null.
         */
        fun valueOf(name: String): AiProvider {
            return when (name) {
                "ANTHROPIC" -> ANTHROPIC
                "OPENAI" -> OPENAI
                "GOOGLE" -> GOOGLE
                "MISTRAL" -> MISTRAL
                else -> throw IllegalArgumentException("No AiProvider with name $name")
            }
        }
        
        /**
         * Builds a new array in declaration order on each call.
         */
        fun values(): Array<AiProvider> {
            return arrayOf(ANTHROPIC, OPENAI, GOOGLE, MISTRAL)
        }
    }
}
