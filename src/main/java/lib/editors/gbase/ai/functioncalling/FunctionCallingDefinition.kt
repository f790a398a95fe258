/*
 * Describes one callable function; getFunctionTemplate joins its stored function lines with
 * newlines into one template.
 */
package lib.editors.gbase.ai.functioncalling

data class FunctionCallingDefinition(
    val name: String,
    val params: List<String>,
    val example: List<String>,
    val function: List<String>,
) {
    fun getFunctionTemplate(): String {
        return function.joinToString("\n")
    }
}
