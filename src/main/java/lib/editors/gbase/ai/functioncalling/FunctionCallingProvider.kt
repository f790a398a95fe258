/*
 * Declares how a provider supplies its function-calling prompt, recognises function-call results
 * and executes them, the sync variant returning a map.
 */
package lib.editors.gbase.ai.functioncalling

interface FunctionCallingProvider {
  val functionCallingPrompt: String

  fun isFunctionCallingResponse(result: String): Boolean

  fun isSyncFunctionCall(result: String): Boolean

  fun executeFunctionCall(functionResponse: String): Unit

  fun syncExecuteFunctionCall(result: String): Map<String, Any>
}
