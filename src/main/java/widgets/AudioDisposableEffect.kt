/*
 * Returned from a DisposableEffect, this removes the audio observer from the owner's lifecycle
 * when the effect leaves composition.
 */
package widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class AudioDisposableEffect(
    private val owner: LifecycleOwner,
    private val observer: AudioLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
