/*
 * Runs the mute button update each time the owner reaches RESUMED and cancels it when the
 * lifecycle drops below.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun LifecycleRepeatContinuation(owner: PagerHost, started: Boolean) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) { MuteButtonUpdateCoroutine(owner, started) }
}
