/*
 * Disposable-effect result that writes a saved requested orientation back to its activity when the
 * effect is disposed.
 */
package app.orientation

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

class OrientationRestorer(
    private val activity: Activity,
    private val originalOrientation: Int
) : DisposableEffectResult {
    override fun dispose() {
        // Restore original orientation when composable is disposed
        activity.requestedOrientation = originalOrientation
    }
}
