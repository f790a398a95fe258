/*
 * A coroutine scope that runs blocks on its dispatcher and reports each outcome on
 * Dispatchers.Main. Every run, launch, launchForResult, withIo and two-argument execute overload
 * funnels into the three-argument execute, which catches failures and routes them to onError.
 * async and runAsync return Deferred values in the same scope. A supervisor job lets one failed
 * child leave the others running, and cancel stops the children while the scope stays usable.
 */
package lib.toolkit.base.managers.utils

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a block on [dispatcher] and hands its result (or failure) to a callback on the main thread.
 * The block gets the scope it runs in and these routines (for [runAsync] children).
 */
class AsyncRoutines(private val dispatcher: CoroutineDispatcher = Dispatchers.Default) : CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext get() = job + dispatcher

    /** The block gets the scope it runs in twice over: as receiver and as first argument (for two-argument lambdas). */
    fun <T> execute(
        invoke: suspend CoroutineScope.(CoroutineScope, AsyncRoutines) -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = { Log.e(TAG, it.message, it) }
    ): Job = (this as CoroutineScope).launch {
        // At most one of onError and onSuccess runs, both on the main thread; a cancelled block
        // runs neither.
        val result = try {
            invoke(this, this, this@AsyncRoutines)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled block ends without reaching onError.
            throw e
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { onError(e) }
            return@launch
        }
        withContext(Dispatchers.Main) { onSuccess(result) }
    }

    /**
     * Adapts a one-argument block by dropping the scope argument; the block still gets the scope
     * as its receiver.
     */
    fun <T> execute(
        invoke: suspend CoroutineScope.(AsyncRoutines) -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = { Log.e(TAG, it.message, it) }
    ): Job = execute({ _, routines -> invoke(routines) }, onSuccess, onError)

    fun <T> run(
        invoke: suspend CoroutineScope.(CoroutineScope, AsyncRoutines) -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { Log.e(TAG, it.message, it) }
    ): Job = execute(invoke, onSuccess, onError)

    fun <T> run(
        invoke: suspend CoroutineScope.(AsyncRoutines) -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { Log.e(TAG, it.message, it) }
    ): Job = execute(invoke, onSuccess, onError)

    fun <T> run(run: suspend CoroutineScope.(AsyncRoutines) -> T, onResult: (T) -> Unit = {}): Job =
        execute(run, onResult)

    fun <T> launchForResult(
        invoke: suspend CoroutineScope.(AsyncRoutines) -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = { Log.e(TAG, it.message, it) }
    ): Job = execute(invoke, onSuccess, onError)

    fun <T> launch(block: suspend CoroutineScope.(CoroutineScope, AsyncRoutines) -> T, onResult: (T) -> Unit = {}): Job =
        execute(block, onResult)

    /**
     * The block runs on this instance's dispatcher, which is Dispatchers.Default unless another
     * one was given.
     */
    fun <T> withIo(invoke: suspend CoroutineScope.() -> T, onResult: (T) -> Unit = {}): Job =
        execute({ _: AsyncRoutines -> invoke() }, onResult)

    /**
     * Deferred children share the supervisor job, so a failure is kept in its Deferred and
     * rethrown by await instead of cancelling sibling blocks.
     */
    fun <T> async(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): Deferred<T> =
        (this as CoroutineScope).async(context, block = block)

    fun <T> runAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = async(block = block)

    /** Cancels every running block; the routines stay usable. */
    fun cancel() = job.cancelChildren()

    companion object {
        private const val TAG = "AsyncRoutines"
    }
}
