package jobs

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs work off the main thread and hands its result to done on the main thread. A job whose work
 * throws is logged and answers nothing; it does not stop the jobs after it.
 */
class JobRunner {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun <T> execute(work: () -> T, done: (T) -> Unit) {
        scope.launch {
            val result = try {
                work()
            } catch (e: Exception) {
                Log.e(TAG, "Job failed", e)
                return@launch
            }
            withContext(Dispatchers.Main) { done(result) }
        }
    }

    companion object {
        private val TAG: String = JobRunner::class.java.simpleName
    }
}
