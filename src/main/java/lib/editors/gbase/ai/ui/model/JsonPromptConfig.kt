/*
 * Wraps the top-level list of JsonAction entries as one configuration.
 */
package lib.editors.gbase.ai.ui.model

data class JsonPromptConfig(
    val actions: List<JsonAction>
)
