/*
 * A suspend function object built like StateAwaitLambda: invoking it with any CoroutineScope only
 * calls state.m().
 */
package app.ui.icons

import kotlinx.coroutines.CoroutineScope
import w0.c8

/**
 * Calls [c8.m].
 */
class StateAwaitLambdaAlt(
    private val state: c8,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.m()
    }
}
