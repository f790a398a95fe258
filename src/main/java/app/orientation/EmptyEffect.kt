/*
 * Disposable-effect result whose dispose does nothing, for when no cleanup is needed.
 */
package app.orientation

import androidx.compose.runtime.DisposableEffectResult

class EmptyEffect : DisposableEffectResult {
    override fun dispose() {

    }
}
