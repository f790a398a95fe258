package lib.editors.gbase.rx

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Yields a single null when nothing has been replayed yet, otherwise the flow itself.
 */
fun<T> SharedFlow<T>.nullIfEmpty() = if (replayCache.isEmpty()) flowOf(null) else this
