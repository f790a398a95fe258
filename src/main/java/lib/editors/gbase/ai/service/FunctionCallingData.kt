/*
 * Pairs function definitions with system prompt text, which is held as separate lines.
 */
package lib.editors.gbase.ai.service

data class FunctionCallingData(
    val functions: List<FunctionCallingDefinition>,
    val systemPrompt: List<String>
) {
}
