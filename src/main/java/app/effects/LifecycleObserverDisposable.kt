package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the given [LifecycleEventObserver] from the given [LifecycleOwner] upon disposal
 */
class LifecycleObserverDisposable(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {

    /**
     * Must receive the same observer instance that was added for removal to take effect.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
