package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * Waits for [delayMs] and then fetches the stories of [entryId] again with its stored request, if any.
 * Failures are passed to the SDK's global throwable catcher.
 */
suspend fun storiesFetchCoroutine(delayMs: Long, entryId: String) {
    try {
        // Cancellation thrown while waiting is rethrown by the outer catch; other failures are
        // reported.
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
        if (e is CancellationException) throw e
        BlazeSDK.globalThrowableCatcher(e, null)
    }
}
