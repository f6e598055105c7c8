/*
 * Registers onNewEvent as an observer on owner's lifecycle while this composable is in
 * composition, and removes it on disposal.
 */
package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleListener(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onNewEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Keyed only on owner, so a changed owner re-registers, but a changed onNewEvent keeps the
    // first one.
    DisposableEffect(owner) {
        val observer: LifecycleEventObserver = LifecycleEventAdapter(onNewEvent)
        owner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(owner, observer)
    }
}
