/*
 * Immutable snapshot of a signature drawing; canSave defaults to true once any path exists.
 */
package lib.editors.gdocs.mvvm.signature

import androidx.compose.ui.graphics.Path

data class SignatureDrawState(
    val paths: List<Path> = emptyList(),
    val currentPath: Path? = null,
    val currentPathRef: Int = 1,
    val showPlaceholder: Boolean = true,
    val canSave: Boolean = paths.isNotEmpty()
)
