package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/**
 * Collects the page updates of the host's view model with [StoryCollector],
 * only while the host's lifecycle is at least [Lifecycle.State.RESUMED].
 */
internal suspend fun PagerHost.collectWhenResumed() {
    // Upstream collection is cancelled below RESUMED and started again on each resume.
    viewModel.pageUpdates
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .collect(StoryCollector)
}
