/*
 * Asks the stories repository to prefetch stories for the view model's widget.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl

internal suspend fun StoriesPrefetchCoroutine(viewModel: StoryWidgetViewModel) {
    StoriesRepositoryImpl.prefetchStories(viewModel.widgetId)
}
