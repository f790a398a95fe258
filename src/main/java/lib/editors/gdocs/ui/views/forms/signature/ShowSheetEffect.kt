package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.material.ModalBottomSheetState

/**
 * Корутина для показа модального bottom sheet.
 *
 * В чем суть: вызывает show() у ModalBottomSheetState.
 */
internal class ShowSheetEffect(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the show animation ends; an interrupting animation cancels it.
     */
    suspend fun run() = sheetState.show()
}
