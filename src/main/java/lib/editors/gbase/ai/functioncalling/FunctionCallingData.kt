package lib.editors.gbase.ai.functioncalling

/**
 * A class representing function calling data
 * This class is used to store the functions and system prompt
 * for the function calling
 * @property functions The functions in the function calling data
 * @property systemPrompt The system prompt for the function calling
 */
data class FunctionCallingData(
    val functions: List<FunctionCallingDefinition>,
    val systemPrompt: List<String>,
)
