/*
 * Fetches stories for a widget and data source with clearPersistedLocalModifications set, then
 * reports the outcome on the main thread. On success the stories are turned into playlist items
 * and handed to a new prefetcher, and only after that does the callback get BlazeResult.Success
 * with the list.
 */
package app.blaze.internal

import app.blaze.mappers.toPlaylistItem
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.results.BlazeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StoriesFetchCoroutine2(
    dataSourceType: BlazeDataSourceType,
    widgetId: String,
    dataSourceId: String,
    notifyComplete: (BlazeResult?) -> Unit,
) {
    val response = StoriesRepositoryImpl.fetchStories(
        dataSourceType = dataSourceType,
        widgetId = widgetId,
        dataSourceId = dataSourceId,
        clearPersistedLocalModifications = true,
    )
    when (response) {
        is ApiSuccess -> {
            val stories: List<StoryModel> = response.value
            val prefetcher = app.blaze.internal.PlaylistPrefetcher()
            prefetcher.prefetchPlaylists(stories.map { it.toPlaylistItem() })
            withContext(Dispatchers.Main) {
                notifyComplete(BlazeResult.Success(stories))
            }
        }

        is ApiError -> {
            // An error is reported as null rather than as a failure result, so callers must treat
            // null as a failed fetch.
            withContext(Dispatchers.Main) {
                notifyComplete(null)

            }
        }
    }

}
