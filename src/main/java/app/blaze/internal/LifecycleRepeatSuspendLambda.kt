/*
 * Collects player state each time the fragment reaches RESUMED, cancelling collection whenever it
 * drops below that state.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun MomentsFragment.repeatPlayerState() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectPlayerState()
    }
}
