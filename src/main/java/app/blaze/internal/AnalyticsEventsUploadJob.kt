/*
 * Uploads stored analytics requests in one batch once the stored count reaches
 * AnalyticsModule.retryCount. Each stored request string is parsed back into a TrackRequestBody
 * and sent with AnalyticsTracker.sendEvents. The batch ids go to updateAll after a success or an
 * unprocessable-entity error, and other errors leave them stored. AnalyticsEventsUploadJob wraps
 * this as a coroutine block.
 */
package app.blaze.internal

import app.serialization.JsonHelper
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.CoroutineScope

// Sends the stored analytics requests in one batch once enough of them are queued.
internal suspend fun uploadPendingEvents() {
    val dao = AnalyticsModule.analyticsDoNotTrackDao ?: return
    val count = dao.count()
    // With retryCount 5 and four stored rows, nothing is sent on this run.
    if (count >= AnalyticsModule.retryCount) {
        val batch = dao.getBatch(AnalyticsModule.MAX_TRACK_COUNT_FOR_SEQUENTIAL_SEND)
        val items = batch.map { JsonHelper().fromJson(it.request, TrackRequestBody::class.java) }
        val ids = batch.map { it.id }
        val result = AnalyticsTracker.sendEvents(items)
        if (result is ApiError) {
            try {
                if (result is UnprocessableEntityHttpError) {
                    AnalyticsModule.analyticsDoNotTrackDao!!.updateAll(ids)
                }
            } catch (e: Throwable) {
                // Failures in updateAll are reported rather than rethrown.
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        }
        if (result is ApiSuccess<*>) {
            try {
                AnalyticsModule.analyticsDoNotTrackDao!!.updateAll(ids)
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        }
    }
}

/** The upload of the do-not-track queue as the job ParallelJobsRunner launches. */
internal fun AnalyticsEventsUploadJob(): suspend CoroutineScope.() -> Unit = { uploadPendingEvents() }
