package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.material.ModalBottomSheetState

/**
 * Корутина для скрытия bottom sheet.
 *
 * В чем суть: вызывает hide() у ModalBottomSheetState.
 */
internal class HideSheetEffect(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the hide animation ends; an interrupting animation cancels it.
     */
    suspend fun run() = sheetState.hide()
}
