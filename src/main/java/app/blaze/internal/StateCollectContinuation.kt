/*
 * Passes each story event to a collector and cancels unfinished handling when a newer event
 * arrives.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.collectLatest

private suspend fun StateCollectContinuation(owner: PagerHost) {
    owner.playerViewModel.storyEvents.collectLatest(StoryEventCollector(owner))
}
