/*
 * Publishes the supplied Throwable as an error event by setting the converter's current event
 * value.
 */
package lib.editors.gbase.managers.tools

internal class CopyFileThrowableError(
    private val converter: DocumentConverter,
    private val error: Throwable
) {
    operator fun invoke() {
        converter._converterEvents.value = ConverterEvent.Error(
            ConvertError.ThrowableError(error)
        )
    }
}
