package app.blaze.internal

import com.ixsafen.blazesdk.analytics.AnalyticsApi
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.shared.BlazeSDK
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** One event as the audit service receives it: the event the SDK recorded, as it was stored. */
typealias TrackRequestBody = AnalyticsEvent

/**
 * What the analytics upload works with: the queue of recorded events, the SDK's audit service and
 * the limits (the defaults AnalyticsDaoHolder falls back to).
 */
internal object AnalyticsModule {
    /** Events are sent only once at least this many are queued. */
    const val retryCount = 4

    const val MAX_TRACK_COUNT_FOR_SEQUENTIAL_SEND = 80

    const val FLUSH_INTERVAL_SECONDS = 15L

    val analyticsTrackDao: AnalyticsTrackDao? get() = BlazeDatabase.instance()?.analyticsTrackDao

    /** The queue of the events recorded under do-not-track. */
    val analyticsDoNotTrackDao: AnalyticsDoNotTrackDao? get() = BlazeDatabase.instance()?.analyticsDoNotTrackDao

    private var service: Pair<String, AnalyticsApi>? = null

    /** The audit service beside the SDK's API: on the server the app set, else the production or UAT host. */
    val trackService: AnalyticsApi
        get() {
            val url = BlazeSDK.serverUrl?.replace("api/sdk/", "api/eventaudit/")
                ?: if (BlazeSDK.isProd) "https://audit.example/api/eventaudit/" else "https://audit-uat.example/api/eventaudit/"
            service?.takeIf { it.first == url }?.let { return it.second }
            return Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
                .create(AnalyticsApi::class.java).also { service = url to it }
        }
}
