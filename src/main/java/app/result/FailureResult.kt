/*
 * Defines two kinds of failure, invalid and error, and each one exposes its text through the
 * shared message property.
 */
package app.result

sealed class FailureResult (
    val message: String
) {
    class InvalidResult(errorMessage: String) : FailureResult(errorMessage) {
        private val errorMessage = errorMessage
    }
    class ErrorResult(errorMessage: String) : FailureResult(errorMessage) {
        private val errorMessage = errorMessage
    }
}
