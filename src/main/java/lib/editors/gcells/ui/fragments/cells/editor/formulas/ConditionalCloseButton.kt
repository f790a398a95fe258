/*
 * Callable that shows a close icon button wired to onDismiss, depending on a flag fixed when the
 * object is built.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.runtime.Composable
import app.ui.IconButton
import lib.editors.resources.R

@Suppress("FunctionName")
internal class ConditionalCloseButton(
    private val canNavigateBack: Boolean,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // When the flag is false nothing is emitted, so no close control appears and onDismiss
        // cannot be reached from here.
        if (canNavigateBack) {
            IconButton(
                iconRes = R.drawable.gc_ic_close,
                onClick = onDismiss,
            )
        }
    }
}
