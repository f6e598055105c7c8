/*
 * Effect result whose dispose is empty, so disposing it does nothing.
 */
package forms

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableH : DisposableEffectResult {
    override fun dispose() {
        // no-op
    }
}
