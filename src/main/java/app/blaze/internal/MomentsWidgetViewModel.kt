/*
 * Loads one widget's moments in a coroutine tied to the view model. Each load cancels the previous
 * job and records the widget's data source and ordering in a repository map keyed by widgetId. It
 * then asks the repository to fetch and collects the repository's moments, picking this widget's
 * entry from each emission.
 */
package app.blaze.internal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.features.moments.repos.MomentsRepository
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.shared.results.BlazeResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads a moments widget's moments through [MomentsRepository] into [uiItemsLiveData], unviewed
 * first when the widget asks for it; the delegate hears when loading starts and ends.
 */
internal class MomentsWidgetViewModel : WidgetViewModel() {
    val uiItemsLiveData = MutableLiveData<List<MomentsModel>?>(null)
    val error = MutableLiveData<BlazeResult.Error?>(null)
    private var job: Job? = null

    override fun load() {
        // Cancelling first keeps an older load from writing over a newer one's list and delegate
        // calls.
        job?.cancel()
        job = viewModelScope.launch {
            widgetDelegate?.onDataLoadStarted(BlazePlayerType.MOMENTS, widgetId)
            try {
                // This entry is stored before fetchMoments is called, so it is in place when the
                // fetch starts.
                MomentsRepository.momentsInfoByWidgetId[widgetId] = MomentsInfo(dataSource, shouldOrderWidgetByReadStatus, widgetId)
                MomentsRepository.fetchMoments(dataSource, widgetId)
            } catch (e: Exception) {
                // Cancellation, from a new load or the view model clearing, is rethrown so it ends
                // the job quietly instead of being reported as a failed fetch.
                if (e is CancellationException) throw e
                BlazeSDK.globalThrowableCatcher(e, "Moments of widget $widgetId could not be loaded")
                val failure = BlazeResult.Error(EntryPoint.GENERAL, ErrorCode.FAILED_FETCHING_CONTENT, e.message, e)
                error.value = failure
                widgetDelegate?.onDataLoadComplete(BlazePlayerType.MOMENTS, widgetId, 0, failure)
                // A failed fetch reports zero items with the error and never starts collecting.
                return@launch
            }
            var reported = false
            // Every emission replaces the list. A widget with no entry in the map gets an empty
            // list, not null.
            MomentsRepository.moments.collect { all ->
                val moments = all[widgetId].orEmpty()
                // sortedBy on a Boolean puts false first, so unviewed moments lead. The sort is
                // stable, so each group keeps the repository's order.
                uiItemsLiveData.value = if (shouldOrderWidgetByReadStatus) moments.sortedBy { it.isViewed } else moments
                // Only the first emission reaches the delegate, with that emission's count; later
                // emissions update the list without a call.
                if (!reported) {
                    reported = true
                    widgetDelegate?.onDataLoadComplete(BlazePlayerType.MOMENTS, widgetId, moments.size, BlazeResult.Success(Unit))
                }
            }
        }
    }
}
