/*
 * Wraps a close action in a callable object whose composable invoke draws an icon button with the
 * close drawable and sends each click straight to onDismiss.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.runtime.Composable
import app.ui.IconButton
import lib.editors.resources.R

// ═══════════════════════════════════════════════════════════════════
// КНОПКА ЗАКРЫТИЯ (реализуем напрямую через IconButton)
// ═══════════════════════════════════════════════════════════════════

@Suppress("FunctionName")
internal class CloseButton(
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            iconRes = R.drawable.gc_ic_close,
            onClick = onDismiss,
        )
    }
}
