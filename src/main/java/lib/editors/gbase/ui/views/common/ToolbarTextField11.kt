package lib.editors.gbase.ui.views.common

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Запрашивает фокус для текстового поля через 500мс.
 *
 * @param focusRequester Объект для управления фокусом
 */
private suspend fun delayedFocusRequest(focusRequester: FocusRequester?) {
    // If the coroutine is cancelled during the wait, focus is never requested.
    delay(500L)
    focusRequester?.requestFocus()
}
