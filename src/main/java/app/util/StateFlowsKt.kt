/*
 * Mirrors a flow into a MutableStateFlow that holds initialValue until the collection launched in
 * scope emits, and that collection stops when scope is cancelled.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectIn(
  scope: CoroutineScope,
  initialValue: T
): MutableStateFlow<T> = MutableStateFlow(initialValue).also {
  scope.launch { this@collectIn.collect(it) }
}
