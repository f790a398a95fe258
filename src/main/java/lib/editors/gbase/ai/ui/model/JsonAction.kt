/*
 * Describes one action: title, icon, optional prompt and optional nested items.
 */
package lib.editors.gbase.ai.ui.model

data class JsonAction(
    val title: String,
    val icon: String,
    val prompt: String? = null,
    val actions: List<JsonPromptItem>? = null
)
