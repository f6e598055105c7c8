package app.blaze.internal

import app.serialization.JsonHelper
import app.serialization.ThemeConfig
import com.ixsafen.blazesdk.shared.BlazeSDK

// Sends the stored analytics requests in one batch once enough of them are queued.
internal suspend fun uploadPendingEvents() {
    // Without a registered DAO nothing is read or sent.
    val dao = AnalyticsDaoHolder.analyticsDoNotTrackDao ?: return
    val count = dao.count()
    // Nothing is sent until the stored count reaches maxRetries; below that, requests stay queued.
    if (count >= AnalyticsDaoHolder.maxRetries) {
        val batch = dao.getBatch(AnalyticsDaoHolder.batchSize)
        val items = batch.map { JsonHelper().fromJson(it.request, ThemeConfig::class.java) }
        val ids = batch.map { it.id }
        val result = AnalyticsDaoHolder.sessionConfig.sendEvents(items)
        if (result is ApiError) {
            try {
                // Only an unprocessable-entity error marks the batch; other errors leave the rows
                // for a later attempt.
                if (result is UnprocessableEntityHttpError) {
                    AnalyticsDaoHolder.analyticsDoNotTrackDao!!.updateAll(ids)
                }
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        }
        if (result is ApiSuccess<*>) {
            try {
                // After a successful send, the same ids are marked.
                AnalyticsDaoHolder.analyticsDoNotTrackDao!!.updateAll(ids)
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        }
    }
}
