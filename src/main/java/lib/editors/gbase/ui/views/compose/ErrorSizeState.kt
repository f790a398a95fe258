/*
 * Holds an optional error message for width and one for height.
 */
package lib.editors.gbase.ui.views.compose

internal data class ErrorSizeState(
    val errorWidth: String?,
    val errorHeight: String?
)
