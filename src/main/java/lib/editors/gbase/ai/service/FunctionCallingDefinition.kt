/*
 * Describes one callable function by its name, parameters, examples and template lines.
 */
package lib.editors.gbase.ai.service

data class FunctionCallingDefinition(
    val name: String,
    val params: List<String>,
    val example: List<String>,
    val function: List<String>,
) {
    /**
     * Joins the template lines with newlines on each read, so an empty list gives an empty string.
     */
    val functionTemplate: String
        get() = function.joinToString("\n")
}
