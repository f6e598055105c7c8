package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.delay

/**
 * Waits for [delayMs] and then fetches the stories of [entryId] again with its stored request, if any.
 * Failures are passed to the SDK's global throwable catcher.
 */
suspend fun storiesFetchCoroutine(delayMs: Long, entryId: String) {
    try {
        // Cancellation thrown while waiting is caught by the outer catch and reported like any
        // other failure.
        delay(delayMs)
        val storyInfoObj = try {
            // A failed lookup is reported and treated as no stored request.
            StoriesRepositoryImpl.storyInfoMap[entryId]
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
            null
        }
        // With no stored request for this entry there is nothing to refetch.
        if (storyInfoObj == null) {
            return
        }
        StoriesRepositoryImpl.fetchStories(
            dataSource = storyInfoObj.dataSource,
            entryId = entryId,
            widgetId = storyInfoObj.widgetId,
            shouldOrderByReadStatus = storyInfoObj.shouldOrderByReadStatus,
        )
    } catch (e: Throwable) {
        BlazeSDK.globalThrowableCatcher(e, null)
    }
}
