/*
 * Fetches the moments for a widget, prefetches their playables and reports the outcome to an
 * optional callback. load must run in a coroutine; the fetch and the prefetch run on the caller's
 * context, and only the callback notifications switch to Dispatchers.Main.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.shared.results.BlazeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MomentsPrefetchLoader(
    dataSourceType: BlazeDataSourceType,
    storiesWidgetId: String,
    storiesWidgetBroadcastId: String,
    callback: ((BlazeResult<*>) -> Unit)?,
) {
    private val dataSourceType = dataSourceType
    private val storiesWidgetId = storiesWidgetId
    private val storiesWidgetBroadcastId = storiesWidgetBroadcastId
    private val callback = callback

    private val mainDispatcher = Dispatchers.Main

    suspend fun load() {

        // excludeMuted asks the repository to leave out muted moments.
        val result = MomentsRepository.getMoments(
            dataSourceType = dataSourceType,
            storiesWidgetId = storiesWidgetId,
            storiesWidgetBroadcastId = storiesWidgetBroadcastId,
            excludeMuted = true,
        )

        when (result) {
            is RemoteResponseSuccess -> {
                val momentItems = result.value.toMomentUiModels()
                // Prefetching runs before the success notification, so the callback fires only
                // after prefetchPlayables returns.
                PlayablePrefetcher().prefetchPlayables(momentItems)

                withContext(mainDispatcher) {
                    notifySuccess(
                        callback = callback,
                        result = result.value
                    )
                }
            }
            else -> {}
        }

        // Failures are checked separately; a result that is neither RemoteResponseSuccess nor
        // FailureResult triggers no callback.
        when (result) {
            is FailureResult -> {
                withContext(mainDispatcher) {
                    notifyPreparationError(
                        callback = callback
                    )
                }
            }
            else -> {}
        }
    }
}
