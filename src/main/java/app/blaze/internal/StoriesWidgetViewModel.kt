/*
 * StoriesWidgetViewModel registers the widget's settings with the stories repository, starts a
 * fetch, then keeps collecting the repository's shared story map for as long as its job lives, so
 * later repository updates also refresh uiState. The lateinit fields inherited from
 * WidgetViewModel must be set before load is called.
 */
package app.blaze.internal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.shared.results.BlazeResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads a stories widget's stories through [StoriesRepositoryImpl] and keeps them in [uiState]:
 * [WidgetUiStateSuccess] once loaded (unread first when the widget asks for it), an error
 * otherwise; the delegate hears when loading starts and ends, with the count.
 */
internal class StoriesWidgetViewModel : WidgetViewModel() {
    val uiState = MutableLiveData<Any?>(null)
    private var job: Job? = null

    override fun load() {
        // Cancelling first means only one collector writes uiState at a time, and a repeated load
        // restarts from the fetch.
        job?.cancel()
        job = viewModelScope.launch {
            widgetDelegate?.onDataLoadStarted(BlazePlayerType.STORIES, widgetId)
            try {
                StoriesRepositoryImpl.storiesInfoByWidgetId[widgetId] = StoriesInfo(dataSource, shouldOrderWidgetByReadStatus, widgetId)
                StoriesRepositoryImpl.fetchStories(dataSource, widgetId, title = widgetId, isRefresh = false)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer load or by the cleared view model is
                // not reported as a fetch error.
                throw e
            } catch (e: Exception) {
                BlazeSDK.globalThrowableCatcher(e, "Stories of widget $widgetId could not be loaded")
                uiState.value = BlazeResult.Error(EntryPoint.GENERAL, ErrorCode.FAILED_FETCHING_CONTENT, e.message, e)
                widgetDelegate?.onDataLoadComplete(BlazePlayerType.STORIES, widgetId, 0, uiState.value as BlazeResult.Error)
                return@launch
            }
            // With this flag the delegate hears onDataLoadComplete only for the first emission,
            // and later emissions only update uiState.
            var reported = false
            // A widget with no entry in the map yields an empty list, which is reported as a count
            // of 0.
            StoriesRepositoryImpl.stories.collect { all ->
                val stories = all[widgetId].orEmpty()
                // For sortedBy, false sorts before true, so unread stories come first; the sort is
                // stable, so each group keeps its order.
                uiState.value = WidgetUiStateSuccess(if (shouldOrderWidgetByReadStatus) stories.sortedBy { it.isRead } else stories)
                if (!reported) {
                    reported = true
                    widgetDelegate?.onDataLoadComplete(BlazePlayerType.STORIES, widgetId, stories.size, BlazeResult.Success(Unit))
                }
            }
        }
    }
}
