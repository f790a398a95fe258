/*
 * Pairs a model id and name with its AiProvider.
 */
package lib.editors.gbase.ai.model

data class AiModel (
    val id: String,
    val name: String,
    val provider: AiProvider
)
