/*
 * Models an error as either Unsupported or a wrapped Throwable.
 */
package lib.editors.gbase.managers.tools

sealed class ConvertError {
    object Unsupported : ConvertError()
    class ThrowableError(
        val error: Throwable
    ) : ConvertError()
}
