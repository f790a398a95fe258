/*
 * Wraps a MutableSharedFlow of nullable values so that subclasses can emit state and callers can
 * collect it. Writes use tryEmit, which does not suspend; with the default replay of 1 and
 * DROP_OLDEST, the latest value is kept for new collectors. Each subscribe overload launches a
 * collector in a given scope, a lifecycle scope or a ViewModel scope. Collectors skip null values,
 * treat cancellation as a normal end and pass other errors to an optional callback. Tagged
 * subscriptions are kept in a map so they can be cancelled by tag.
 */
package lib.editors.gbase.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf

abstract class BaseFlowSubject<T>(
  replay: Int = 1,
  extraBufferCapacity: Int = 0,
  onBufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST,
) {

  /**
   * Holds only the jobs of tagged subscriptions; the lifecycle and ViewModel overloads do not
   * record theirs here.
   */
  protected val subscribers = HashMap<String, Job>()

  /**
   * With the defaults, the buffer holds one value. While a subscriber is still handling a value, a
   * newer tryEmit replaces the oldest buffered value rather than suspending.
   */
  private val _subject = MutableSharedFlow<T?>(
    replay = replay,
    extraBufferCapacity = extraBufferCapacity,
    onBufferOverflow = onBufferOverflow,
  )
  val subject: SharedFlow<T?> = _subject

  fun getJob(tag: String): Job? {
    return subscribers[tag]
  }

  /**
   * Null both before any emit and after null is emitted. With a replay above 1, this is the oldest
   * kept value, not the newest.
   */
  val current: T?
    get() = subject.replayCache.firstOrNull()

  open fun emit(value: T?) {
    _subject.tryEmit(value = value)
  }

  protected fun emitNull() {
    _subject.tryEmit(value = null)
  }

  /**
   * The default MainScope is a new scope on each call, so the collector runs until its job is
   * cancelled, for example by unsubscribe, or until collection throws.
   */
  open fun subscribe(
    block: (T) -> Unit,
    tag: String,
    scope: CoroutineScope = MainScope(),
    error: ((Throwable) -> Unit)? = null,
  ) {
    subscribers[tag] =
      scope.launch {
        try {
          subject.collect {
            if (it != null) {
              block.invoke(it)
            }
          }
        } catch (error_: Throwable) {
          if (error_ is CancellationException) {
            /* Подписчик отписался – это не ошибка */
            return@launch
          }
          error?.invoke(error_)
        }
      }
  }

  fun unsubscribe(tag: String) = subscribers.remove(tag)?.cancel()

  /**
   * Does nothing while no value is replayed, for example on a subject that has never emitted.
   */
  fun update(block: (T) -> T) {
    val current = current ?: return
    val item = block.invoke(current)
    _subject.tryEmit(value = item)
  }

  // region - OBSERVE

  fun subscribe(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: (T) -> Unit,
    error: ((Throwable) -> Unit)? = null,
  ) {
    // flowWithLifecycle stops collecting below minActiveState and restarts above it, so the
    // replayed value is delivered again on each restart.
    lifecycleOwner.lifecycleScope.launch {
      try {
        subject
          .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
          .collect {
            if (it != null) {
              block.invoke(it)
            }
          }
      } catch (error_: Throwable) {
        if (error_ is CancellationException) {
          /* Подписчик отписался – это не ошибка */
          return@launch
        }
        error?.invoke(error_)
      }
    }
  }

  fun subscribe(
    viewModel: ViewModel,
    block: (T) -> Unit,
    error: ((Throwable) -> Unit)? = null,
  ) {
    viewModel.viewModelScope.launch {
      try {
        subject.collect {
          if (it != null) {
            block.invoke(it)
          }
        }
      } catch (error_: Throwable) {
        if (error_ is CancellationException) {
          return@launch
        }
        error?.invoke(error_)
      }
    }
  }

  // endregion
}

/**
 * Returns a flow that emits a single null when nothing is replayed, and otherwise returns the
 * shared flow itself.
 */
fun<T> SharedFlow<T>.nullIfEmpty() = if (replayCache.isEmpty()) flowOf(null) else this
