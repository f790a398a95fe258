package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.material.ModalBottomSheetState

/**
 * Корутина для скрытия bottom sheet.
 *
 * В чем суть: вызывает hide() у ModalBottomSheetState.
 */
internal class HideSheetEffect2(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the sheet is hidden; needs a coroutine context to call.
     */
    suspend fun run() = sheetState.hide()
}
