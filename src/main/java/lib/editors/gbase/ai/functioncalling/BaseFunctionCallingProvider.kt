/*
 * Loads function definitions and a system-prompt template from a JSON asset and renders them into
 * a prompt that lists the functions. It then runs replies of the form "[functionCalling (name)]:
 * json" as JavaScript commands. Until initFunctionCallingData succeeds, the prompt is empty,
 * executeFunctionCall does nothing and synchronous calls get a stub body. executeFunctionCall
 * renders the named function's template with the JSON's keys and sends it through callJs.
 * syncExecuteFunctionCall sends the unrendered template with the JSON through callJsSync and reads
 * a result back. The rendered prompt is cached until the data is reloaded.
 */
package lib.editors.gbase.ai.functioncalling

import android.content.Context
import android.util.Log
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.toStringList
import lib.editors.gbase.ai.utils.TemplateEngine
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseFunctionCallingProvider(
    protected val context: Context,
) : FunctionCallingProvider {

    /**
     * Filled on the first read of functionCallingPrompt and reset to null after each successful
     * load.
     */
    private var cachedFunctionCallingPrompt: String? = null

    /**
     * Stays null until a load succeeds.
     */
    protected var functionCallingData: FunctionCallingData? = null
    protected val templateEngine = TemplateEngine()

    /**
     * Названия файла JSON с данными для Function Calling
     */
    protected abstract fun getFunctionCallingJsonFileName(): String

    /**
     * The asset must hold a "functions" array and a "systemPrompt" array. Any failure is logged,
     * and both the previous data and the cache stay unchanged, because they are assigned only
     * after parsing finishes.
     */
    protected fun initFunctionCallingData() {
        try {
            val fileName = getFunctionCallingJsonFileName()
            val jsonString = context.assets.open(fileName).use {
                it.bufferedReader().readText()
            }
            val jsonObject = JSONObject(jsonString)
            val functionsArray = jsonObject.getJSONArray(JSON_FUNCTIONS_KEY)
            val functions = parseFunctions(functionsArray)
            val systemPromptArray = jsonObject.getJSONArray(JSON_SYSTEM_PROMPT_KEY)
            val systemPrompt = systemPromptArray.toStringList()
            functionCallingData = FunctionCallingData(functions, systemPrompt)
            // Invalidate cache when function calling data changes
            cachedFunctionCallingPrompt = null
        } catch (e: Throwable) {
            Log.e(TAG, "Error loading function calling data", e)
        }
    }

    /**
     * Check if the response is an AI function call
     */
    override fun isFunctionCallingResponse(result: String): Boolean {
        // Only the prefix is checked after trimming, so a reply with a malformed header still
        // counts here.
        return result.trim().startsWith("[functionCalling")
    }

    // Get the prompt with the function calling functions
    override val functionCallingPrompt: String get() {
        cachedFunctionCallingPrompt?.let { return it }
        // With no data the empty string is returned and not cached.
        val data = functionCallingData ?: return ""
        // Each definition becomes a map with name, params and example entries for the template to
        // iterate over.
        val functionsParam = data.functions.map { eachFunction ->
            mapOf(
                FUNCTION_NAME_KEY to eachFunction.name,
                FUNCTION_PARAMS_KEY to eachFunction.params,
                FUNCTION_EXAMPLE_KEY to eachFunction.example,
            )
        }
        val parameters = mapOf(
            FUNCTIONS_KEY to functionsParam,
        )
        // Lines are joined with no separator, so any line breaks must already be inside the
        // strings.
        val rawSystemPrompt = data.systemPrompt.joinToString("")
        val renderedSystemPrompt = templateEngine.render(rawSystemPrompt, parameters)
        // Collapse three or more consecutive newlines into a blank line
        val result = renderedSystemPrompt
            .replace("(\\n){3,}".toRegex(), "\n\n")
            .trim()
        // The result is stored trimmed and collapsed, e.g. "a\n\n\n\nb\n" is stored as "a\n\nb".
        cachedFunctionCallingPrompt = result
        return result
    }

    /**
     * Check if function is sync or async
     * Expect function call format:
     * ```
     * [functionCalling (functionName)]: {"sync": true|false, ...}
     * ```
     */
    override fun isSyncFunctionCall(result: String): Boolean {
        // Group 1 is the name inside the parentheses and group 2 is everything after ": " to the
        // end. DOT_MATCHES_ALL lets that span lines before the line breaks are stripped. For
        // example, "[functionCalling (insert)]: {\"sync\": true}" gives "insert" and "{\"sync\":
        // true}".
        return FUNCTION_CALL_REGEX.toRegex(RegexOption.DOT_MATCHES_ALL).find(result)?.let {
            val json = it.groupValues[2].trim()
                .replace(NEWLINE_REGEX.toRegex(), "")

            try {
                // A missing "sync" key or JSON that does not parse yields false.
                JSONObject(json).optBoolean("sync", false)
            } catch (_: Exception) {
                false
            }
        } ?: false
    }

    override fun syncExecuteFunctionCall(result: String): Map<String, Any> {
        return FUNCTION_CALL_REGEX.toRegex(RegexOption.DOT_MATCHES_ALL).find(result)?.let {
            val functionName = it.groupValues[1]
            val json = it.groupValues[2].trim()
                .replace(NEWLINE_REGEX.toRegex(), "")

            // This return leaves the whole function from inside let.
            return try {
                // A result is returned only when the first element is "prompt", as a map from
                // "prompt" to the second element. An empty or one-element result throws an index
                // exception, which is caught and gives an empty map.
                val functionArgs = callJsSync("callCommand", getFunctionBody(functionName), json).toStringList()
                if (functionArgs[0] == "prompt") {
                    mapOf(functionArgs[0] to functionArgs[1])
                } else {
                    emptyMap()
                }
            } catch (_: Exception) {
                emptyMap()
            }
        } ?: emptyMap()
    }

    /**
     * Execute a function call
     * Expect function call format:
     * ```
     * [functionCalling (functionName)]: {"key": "value", ...}
     * ```
     */
    override fun executeFunctionCall(functionResponse: String) {
        try {
            val match = FUNCTION_CALL_REGEX.toRegex(RegexOption.DOT_MATCHES_ALL)
                .find(functionResponse) ?: return

            val functionName = match.groupValues[1]
            val json = match.groupValues[2].trim()
                .replace(NEWLINE_REGEX.toRegex(), "")
            // If there is no data or no function with that name, the call is ignored without
            // logging.
            val data = functionCallingData?.functions ?: return
            val eachData = data.firstOrNull { e -> e.name == functionName } ?: return
            if (eachData.getFunctionTemplate().isNullOrEmpty()) {
                return
            }
            // The template is rendered with the top-level keys of the call's JSON. Invalid JSON
            // throws in parseJsonParameters and is logged below.
            callJs(
                "callCommand",
                templateEngine.render(eachData.getFunctionTemplate(), parseJsonParameters(json)),
                json,
            )
        } catch (e: Throwable) {
            Log.e(TAG, "Error executing function call", e)
        }
    }

    /**
     * Every entry needs name, params, example and function keys. A missing key throws and aborts
     * the whole load.
     */
    private fun parseFunctions(functionsArray: JSONArray): List<FunctionCallingDefinition> {
        return (0 until functionsArray.length()).map { index ->
            val function = functionsArray.getJSONObject(index)
            FunctionCallingDefinition(
                function.getString(INNER_FUNCTION_NAME_KEY),
                function.getJSONArray(FUNCTION_PARAMS_KEY).toStringList(),
                function.getJSONArray(FUNCTION_EXAMPLE_KEY).toStringList(),
                function.getJSONArray(FUNCTION_FUNCTION_KEY).toStringList(),
            )
        }
    }

    private fun parseJsonParameters(jsonParams: String): Map<String, Any> {
        val jsonObject = JSONObject(jsonParams)
        // Only top-level keys are read, and nested objects or arrays stay as org.json values.
        return jsonObject.keys().asSequence().associateWith { key ->
            jsonObject[key]
        }
    }

    /**
     * An unknown name, or a null template, falls back to a stub that returns null, so callJsSync
     * still receives a function body.
     */
    private fun getFunctionBody(functionName: String): String {
        return functionCallingData?.functions?.find { function ->
            function.name == functionName
        }?.getFunctionTemplate() ?: "function() { return null; }"
    }

    /**
     * Null entries become empty strings, so the list keeps the array's length and positions.
     */
    private fun JSONArray.toStringList(): List<String> {
        return (0 until length()).map { i ->
            if (isNull(i)) "" else getString(i)
        }
    }

    companion object {
        /**
         * The name group excludes ")", so function names cannot contain a closing parenthesis.
         */
        private const val FUNCTION_CALL_REGEX = "\\[functionCalling \\(([^)]+)\\)\\]: (.+)"
        /**
         * Matches both LF and CRLF line endings.
         */
        private const val NEWLINE_REGEX = "\\r?\\n"
        private const val TAG = "FunctionCallingProvider"
        private const val JSON_FUNCTIONS_KEY = "functions"
        private const val JSON_SYSTEM_PROMPT_KEY = "systemPrompt"

        private const val FUNCTIONS_KEY = "functions"
        private const val FUNCTION_NAME_KEY = "name"
        private const val FUNCTION_PARAMS_KEY = "params"
        private const val FUNCTION_EXAMPLE_KEY = "example"
        private const val FUNCTION_FUNCTION_KEY = "function"
        private const val INNER_FUNCTION_NAME_KEY = "name"
    }
}
