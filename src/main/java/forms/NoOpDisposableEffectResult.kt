/*
 * A disposable-effect result whose dispose does nothing, so nothing is released when the effect
 * leaves composition.
 */
package forms

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableEffectResult() : DisposableEffectResult {
    override fun dispose() {}
}
