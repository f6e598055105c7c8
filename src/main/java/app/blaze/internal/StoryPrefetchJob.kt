package app.blaze.internal

import app.blaze.flows.collectWith

/**
 * Collects [Instances.momentsRepository] with a [LastViewedIndexUpdater]
 * bound to the given view model.
 */
internal class StoryPrefetchJob(private val viewModel: WidgetViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        val vm = viewModel
        // Each run builds a fresh LastViewedIndexUpdater bound to this view model.
        Instances.momentsRepository.collectWith(LastViewedIndexUpdater(vm))
    }
}
