/*
 * A DisposableEffectResult whose dispose does nothing, for effects without cleanup.
 */
package forms

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposableEffect2 : DisposableEffectResult {
    override fun dispose() {

    }

}
