/*
 * Holds one menu entry or separator: id, title, optional description, prompt text, and before and
 * after placement flags.
 */
package lib.editors.gbase.ai.ui.model

data class PromptItem(
    val id: String,
    val title: String,
    val description: String? = null,
    val prompt: String = "",
    val isSeparator: Boolean = false,
    val after: Boolean = false,
    val before: Boolean = false
) {
    companion object {
        /**
         * Sets only id, title and isSeparator; the prompt stays empty, the description null and
         * both flags false.
         */
        fun separator(id: String, title: String) = PromptItem(
            id = id,
            title = title,
            isSeparator = true
        )
    }
}
