/*
 * Named settings profile that round-trips through one pipe-delimited line: toSerializedString
 * writes six fields, and fromSerializedString parses them back, returning null rather than
 * throwing on malformed input.
 */
package lib.editors.gbase.ai.model

data class AiSettingsProfile(
    val id: String,
    val name: String,
    val settings: AiSettings,
    val isDefault: Boolean = false
) {
    companion object {
        fun fromSerializedString(serialized: String): AiSettingsProfile? {
            return try {
                // Fields are not escaped; extra '|' pieces are folded back into the name, so a
                // '|' in key or model still gives the wrong fields or null.
                val parts = serialized.split("|").let { p ->
                    if (p.size > 6) listOf(p[0], p.subList(1, p.size - 4).joinToString("|")) + p.takeLast(4) else p
                }
                // Example: a|b|c|ANTHROPIC|k|m|true has seven pieces and folds to the name "b|c";
                // fewer than six pieces are rejected here.
                if (parts.size != 6) return null
                AiSettingsProfile(
                    id = parts[0],
                    name = parts[1],
                    settings = AiSettings(
                        provider = AiProvider.valueOf(parts[2]),
                        apiKey = parts[3],
                        model = parts[4]
                    ),
                    isDefault = parts[5].toBoolean()
                )
            } catch (e: Exception) {
                // Reached when valueOf gets an unknown provider name.
                null
            }
        }
    }

    fun toSerializedString(): String {
        // The field order must match the indices the parser reads.
        return "$id|$name|${settings.provider.getName()}|${settings.apiKey}|${settings.model}|$isDefault"
    }

    fun getModelDisplayInfo(): String {
        val modelName = settings.model
        // The fallback label is used only when the model string is empty.
        return if (modelName.isEmpty()) "LLM: Unknown" else modelName
    }
}
