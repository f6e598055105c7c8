/*
 * Feeds every stories repository update to a publisher bound to the view model, dropping
 * unfinished handling when a newer update arrives.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import kotlinx.coroutines.flow.collectLatest

private suspend fun StoriesCollectContinuation(viewModel: StoriesViewModel) {
    StoriesRepositoryImpl.storiesUpdates.collectLatest(LastViewedIndexPublisher(viewModel))
}
