/*
 * Stores each analytics event locally, then hands it to a coroutine on the main dispatcher, and
 * separately sends batches of request bodies through ApiCaller.safeApiCall. BlazeSDK.doNotTrack
 * controls storage: when it is set, the user's ids are overwritten and the JSON goes to the
 * do-not-track DAO; otherwise it goes to the track DAO, if a database instance exists.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.AnalyticsDoNotTrackLocal
import com.ixsafen.blazesdk.analytics.AnalyticsTrackLocal
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tracks analytics events internally.
 */
internal object AnalyticsTracker {

    /**
     * Tracks an analytics event.
     *
     * @param event The [AnalyticsEvent] to track.
     */
    suspend fun trackEvent(event: AnalyticsEvent): Any? {
        event.event_action.toString()
        BlazeSDK.doNotTrack
        event.toString()
        // Anonymize the user when do-not-track is enabled.
        if (BlazeSDK.doNotTrack) {
            // The user object is changed in place, so the JSON built below already carries the
            // anonymized ids.
            event.user.external_user_id = null
            event.user.generated_user_id = "do_not_track"
        }
        val eventString = event.asJsonString
        // When serialization yields null, nothing is stored, but the event is still passed on
        // below.
        if (eventString != null) {
            if (BlazeSDK.doNotTrack) {
                val model = AnalyticsDoNotTrackLocal(0L, eventString, "", "")
                BlazeDatabase.instance()?.analyticsDoNotTrackDao?.insertAll(model)
            } else {
                val model = AnalyticsTrackLocal(0L, eventString, "", "")
                BlazeDatabase.instance()?.analyticsTrackDao?.insertTracks(model)
            }
        }

        return withContext(Dispatchers.Main) {
            analyticsEventCoroutine(event)
        }
    }

    /** Sends [events] to the SDK's audit service in one batch. */
    suspend fun sendEvents(events: List<TrackRequestBody>): ApiResult<Unit?> =
        ApiCaller.safeApiCall { AnalyticsModule.trackService.trackEvents(events) }
}
