/*
 * Publishes a copy failure as an error event wrapping a new RuntimeException on the converter.
 */
package lib.editors.gbase.managers.tools

internal class CopyFileRuntimeError(private val converter: DocumentConverter) {

    operator fun invoke() {
        converter._converterEvents.value = ConverterEvent.Error(
            ConvertError.ThrowableError(RuntimeException("Filed copy file"))
        )
    }
}
