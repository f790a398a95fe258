/*
 * One nested prompt entry with its text and its before, after and separator flags.
 */
package lib.editors.gbase.ai.ui.model

data class JsonPromptItem(
    val title: String,
    val prompt: String,
    val after: Boolean = false,
    val before: Boolean = false,
    val separator: Boolean = false
)
