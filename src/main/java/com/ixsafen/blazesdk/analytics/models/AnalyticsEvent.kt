/*
 * Defines the record for one analytics event, whose snake_case field names Gson writes unchanged
 * as the JSON keys. asJsonString serializes the whole object and yields null instead of throwing
 * if Gson fails. defaultEvent is the usual way to build one: the caller gives the action, the
 * category and any optional props, and it fills in the timestamps, the SDK fields and the
 * language.
 */
package com.ixsafen.blazesdk.analytics.models

import com.google.gson.Gson
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsUser
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** One analytics event as the SDK stores it and sends it to its event audit service. */
data class AnalyticsEvent(
    val timestamp_utc: String?,
    val timestamp_user_tz: String?,
    val sdk_version: String?,
    val sdk_type: String?,
    val event_category: EventCategoryType,
    val event_action: EventActionName,
    val user: AnalyticsPropsUser,
    val referring: AnalyticsPropsReferring,
    val story: AnalyticsPropsStory? = null,
    val widget: AnalyticsPropsWidget? = null,
    val moment: AnalyticsPropsMoments? = null,
    val ad: AnalyticsPropsAd? = null,
    val interaction: AnalyticsPropsInteraction? = null,
) {
    /** The event as the JSON body that is stored and sent. */
    val asJsonString: String?
        get() = runCatching { Gson().toJson(this) }.getOrNull()

    /**
     * defaultEvent leaves the user's generated and external ids null; they are var, so they can be
     * set on the returned event's user afterwards.
     */
    companion object {
        /** An event stamped now, in UTC and in the user's time zone, for the SDK's user. */
        fun defaultEvent(
            eventName: EventActionName,
            eventCategoryType: EventCategoryType,
            analyticsPropsReferring: AnalyticsPropsReferring = AnalyticsPropsReferring(),
            story: AnalyticsPropsStory? = null,
            moments: AnalyticsPropsMoments? = null,
            widget: AnalyticsPropsWidget? = null,
            ad: AnalyticsPropsAd? = null,
            interaction: AnalyticsPropsInteraction? = null,
        ): AnalyticsEvent {
            // One instant feeds both formatters, so the two timestamps always describe the same
            // moment.
            val now = Date()
            // Formatters are created fresh on each call because SimpleDateFormat is not
            // thread-safe, and Locale.US keeps the digits ASCII. At 14:30:00 on a UTC+2 device,
            // this one gives 12:30:00 and the local one gives 14:30:00; neither string carries an
            // offset.
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // No zone is set here, so this formatter uses the JVM default zone at call time.
            val localFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            return AnalyticsEvent(
                timestamp_utc = utcFormat.format(now),
                timestamp_user_tz = localFormat.format(now),
                sdk_version = "1.2.7",
                sdk_type = "Android",
                event_category = eventCategoryType,
                event_action = eventName,
                user = AnalyticsPropsUser(language_code = Locale.getDefault().toString()),
                referring = analyticsPropsReferring,
                story = story,
                widget = widget,
                moment = moments,
                ad = ad,
                interaction = interaction,
            )
        }
    }
}
