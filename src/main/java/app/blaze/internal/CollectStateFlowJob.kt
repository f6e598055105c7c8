/*
 * Feeds the host view model's playbackState into a PlaybackStateHandler, suspending while it
 * collects.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.collectLatest

private class CollectStateFlowJob(
    private val host: StoriesFragment2,
) : SuspendedAction<Unit> {

    override suspend fun invoke() {
        val playbackStateHandler = PlaybackStateHandler(host)
        // A newer playback state cancels handling of the previous one that is still running.
        host.viewModel.playbackState.collectLatest(playbackStateHandler)
    }
}
