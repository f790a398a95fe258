/*
 * Wraps a String callback as a Function1, forwarding each argument unchanged.
 */
package app.ui.icons

/**
 * Calls [callback].
 */
class StringCallbackReference(private val callback: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(p0: String) = callback(p0)
}
