/*
 * Runs StoreLoader(this) whenever the fragment is started, and cancels it when the fragment stops.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StoriesFragment.collectWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED, StoreLoader(this))
}
