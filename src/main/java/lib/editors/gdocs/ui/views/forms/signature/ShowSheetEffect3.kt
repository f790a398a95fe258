package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.material.ModalBottomSheetState

/**
 * Корутина для показа модального bottom sheet.
 *
 * В чем суть: вызывает show() у ModalBottomSheetState.
 */
internal class ShowSheetEffect3(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the sheet is shown; needs a coroutine context to call.
     */
    suspend fun run() = sheetState.show()
}
