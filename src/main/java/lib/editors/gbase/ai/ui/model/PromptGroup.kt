/*
 * Groups ordered PromptItem entries under one id, title and icon string.
 */
package lib.editors.gbase.ai.ui.model

data class PromptGroup(
    val id: String,
    val title: String,
    val icon: String,
    val prompts: List<PromptItem>
)
