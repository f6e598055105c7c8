/*
 * Collects the host's player data flow only while the host lifecycle is at least resumed, handing
 * each item to a stories collector built on the same host.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class LifecycleCollector2(private val owner: PagerHost) {

    suspend fun collect() {
        owner.lifecycle.run {
            owner.playerViewModel.dataFlow
                .flowWithLifecycle(
                    this,
                    Lifecycle.State.RESUMED
                )
                .collect(ShowStoriesCollector(owner))
        }
    }
}
