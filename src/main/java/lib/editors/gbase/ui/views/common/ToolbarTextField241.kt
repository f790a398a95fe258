/*
 * Suspends for 150 ms, then sets the flag to true; if the coroutine is cancelled first, the flag
 * stays unchanged.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Задержка перед показом элемента
 */
private suspend fun delayedVisibility(visibility: MutableState<Boolean>) {
    delay(150)
    visibility.value = true
}
