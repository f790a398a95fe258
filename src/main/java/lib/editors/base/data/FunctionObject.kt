/*
 * Wraps one named core function call and its arguments as serializable JSON. The companion turns
 * each argument into a JsonElement, encodes the whole object with a shared Json instance, and
 * sends it through CoreExtBase.callFunction, returning the core's reply text.
 */
package lib.editors.base.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import lib.editors.base.CoreExtBase

/** A call of a named function of the editor core, sent as JSON through CoreExtBase.callFunction. */
@Serializable
data class FunctionObject(
    val name: String,
    val args: Array<JsonElement>? = null,
    val notCheckPermission: Boolean = false,
    val needParse: Boolean = false
) {
    fun toJson(): String = jsonBuilder.encodeToString(serializer(), this)

    /** The core's answer: `{"result": ...}`. */
    @Serializable
    data class FunctionObjectResult<T>(val result: T? = null)

    companion object {
        // Lenient settings shared by encoding here and by any code that decodes results with it.
        val jsonBuilder = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

        /** Calls [name] with the arguments; answers the core's JSON result. */
        fun call(name: String, vararg args: Any?): String? = callWith(name, args)

        // Needed because a vararg is an array on the JVM, so both call overloads would share one
        // JVM signature.
        @JvmName("callArray")
        fun call(name: String, args: Array<*>): String? = callWith(name, args)

        private fun callWith(name: String, args: Array<*>): String? =
            CoreExtBase.callFunction(FunctionObject(name, args.map(::toJsonElement).toTypedArray()).toJson())

        // Booleans and numbers stay typed, and JsonElements pass through untouched. Anything else
        // becomes its toString text, so the Char 'a' is sent as the string "a".
        private fun toJsonElement(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is JsonElement -> value
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }
}
