/*
 * Disposable effect result whose dispose call does nothing.
 */
package forms

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() { /* no-op */ }
}
