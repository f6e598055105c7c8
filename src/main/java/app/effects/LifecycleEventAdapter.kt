package app.effects

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Adapts the onNewEvent parameter to a [LifecycleEventObserver] and uses it as a parameter for [LifecycleObserverDisposable]
 */
class LifecycleEventAdapter(
    val onNewEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    /**
     * Forwards every event with its source owner unchanged and filters nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onNewEvent(source, event)
    }
}
