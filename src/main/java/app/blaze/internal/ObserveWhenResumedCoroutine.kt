package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/**
 * Collects the page queue of the host's view model with a [PageQueueCollector],
 * only while the host's lifecycle is at least [Lifecycle.State.RESUMED].
 */
internal suspend fun PagerHost.observeWhenResumed() {
    // Each call binds a new PageQueueCollector to this host. Collection pauses below RESUMED.
    viewModel.pageQueue
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .collect(PageQueueCollector(this))
}
