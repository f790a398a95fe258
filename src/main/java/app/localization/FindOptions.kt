/*
 * An immutable holder of find-and-replace parameters; by default the query is empty and there is
 * no replace text.
 */
package app.localization

data class FindOptions(
    val findWhat: String = "",
    val replaceWith: String? = null,
    val isScanByRow: Boolean = true,
    val isScanForward: Boolean = true,
    val isScanOnOnlySheet: Boolean = true,
    val isMatchCase: Boolean = false,
    val isWholeCell: Boolean = false,
    val isReplaceAll: Boolean = false,
    val lookIn: Int = 0,
)
