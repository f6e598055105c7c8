/*
 * Opens the stories player from an entry point for a data source. It validates the data source
 * first. It then either opens stories that were prepared under a derived key, or fetches the
 * stories and opens them. A validation error, an empty result or a fetch failure is reported to
 * the optional callback on the main dispatcher. launch must be called from a coroutine, and the
 * repository work runs on the caller's context.
 */
package app.blaze.internal

import android.util.Log
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.validateDataSourceOrThrow
import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.shared.results.BlazeResult
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StoriesEntryPointLauncher(
    dataSourceType: BlazeDataSourceType,
    originalPlayerStyle: BlazeStoryPlayerStyle?,
    callback: ((BlazeResult<*>) -> Unit)?,
) {
    private val resolvedDataSourceType = dataSourceType
    private val playerStyle = originalPlayerStyle
    private val callback = callback

    private val mainDispatcher = Dispatchers.Main

    suspend fun launch() {
        try {
            resolvedDataSourceType.validateDataSourceOrThrow(DataSourceUsage.ENTRYPOINT)
        } catch (e: Exception) {
            val error = InternalErrorResult(
                domain = EntryPoint.ENTRY_POINT,
                reason = ErrorCode.INVALID_DATA_SOURCE_TYPE_PROVIDED,
                message = e.message ?: "data source is invalid"
            )
            Log.e("BlazeSDK" + "TAG", "Domain: ${error.domain}, Reason: ${error.reason}")
            withContext(mainDispatcher) {
                passDataSourceValidationError(
                    callback = callback,
                    exception = e
                )
            }

            return
        }

        // Stories that were prepared in advance are stored under the "prepare" key and opened directly.
        val preparedStoriesId = resolvedDataSourceType.stringRepresentation + "prepare"
        val storiesWidgetId = resolvedDataSourceType.stringRepresentation
        val repo: StoriesRepositoryImpl = Instances.storiesRepository
        // A representation of "abc" gives the prepared key "abcprepare", while the widget id for
        // fetching stays "abc".
        val existingStories = repo.getStories(preparedStoriesId)
        // Both branches open the player with this copy of the style.
        val style = playerStyle.blazeDeepCopy()
        if (existingStories.isNotEmpty()) {
            // Prepared stories are consumed before the activity starts, and the launch then
            // returns without fetching.
            repo.consumeStories(preparedStoriesId)
            BlazeSDK.startStoriesActivity(
                storiesWidgetId = preparedStoriesId,
                storiesWidgetInfoNameIdentifier = resolvedDataSourceType.analyticsLabelExpressionRepresentation,
                storiesWidgetPlayerStyle = style,
                eventStartTrigger = EventStartTrigger.ENTRYPOINT,
                isOpeningFromEntryPoint = true,
                callback = ResultMapper3(callback)
            )
            return
        }
        // The fetch uses the plain widget id with a fixed broadcast id, and it excludes empty
        // stories.
        val storiesWidgetBroadcastId = "entry_points_broadcast_id"
        val result = repo.fetchStories(
            dataSourceType = resolvedDataSourceType,
            storiesWidgetId = storiesWidgetId,
            storiesWidgetBroadcastId = storiesWidgetBroadcastId,
            excludeEmptyStories = true
        )

        when (result) {
            is RemoteResponseSuccess -> {
                val stories = result.value
                // A successful fetch with no stories is reported through notifyNoStories instead
                // of opening the player.
                if (stories.isEmpty()) {
                    withContext(mainDispatcher) {
                        notifyNoStories(callback)
                    }
                } else {
                    // Fetched stories wrap the callback in PlayStoryResultMapper, whereas prepared
                    // stories wrap it in ResultMapper3.
                    BlazeSDK.startStoriesActivity(
                        storiesWidgetId = storiesWidgetId,
                        storiesWidgetInfoNameIdentifier = resolvedDataSourceType.analyticsLabelExpressionRepresentation,
                        storiesWidgetPlayerStyle = style,
                        eventStartTrigger = EventStartTrigger.ENTRYPOINT,
                        isOpeningFromEntryPoint = true,
                        callback = PlayStoryResultMapper(callback)
                    )
                }
            }
            else -> {}
        }

        // Failures are handled in a separate check; a result of any other type ends the launch
        // without a callback.
        when (result) {
            is FailureResult -> {
                withContext(mainDispatcher) {
                    notifyStoriesError(callback)
                }
            }
            else -> {}
        }
    }
}
