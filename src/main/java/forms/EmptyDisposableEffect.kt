/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package forms

import androidx.compose.runtime.DisposableEffectResult

internal class EmptyDisposableEffect : DisposableEffectResult {
    override fun dispose() {}
}
