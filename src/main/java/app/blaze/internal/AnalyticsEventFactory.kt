/*
 * Builds an analytics event for an action name and category. It stamps the event with the current
 * time in UTC and in the device time zone, an SDK version and platform label, and user and device
 * details read from shared helpers and the session manager. Callers supply only the feature blocks
 * they have: referring defaults to an empty block and the rest to null. Geo, internal and page
 * blocks are always new empty instances.
 */
package app.blaze.internal

import android.content.res.Resources
import android.os.Build
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsGeo
import com.ixsafen.blazesdk.analytics.props.AnalyticsPage
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsTech
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsUser
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import com.ixsafen.blazesdk.analytics.props.AnalyticsWscInternal
import com.ixsafen.blazesdk.external_modules.BlazeExternalModulesBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object AnalyticsEventFactory {

    fun defaultEvent(
        name: EventActionName,
        category: EventCategoryType,
        referring: AnalyticsPropsReferring = AnalyticsPropsReferring(),
        story: AnalyticsPropsStory? = null,
        moments: AnalyticsPropsMoments? = null,
        widget: AnalyticsPropsWidget? = null,
        ad: AnalyticsPropsAd? = null,
        interaction: AnalyticsPropsInteraction? = null
    ): AnalyticsEvent {
        // Each call builds its own formatters, since SimpleDateFormat is not thread-safe. Both
        // strings share one pattern and locale and differ only by zone, so 14:05:00 in UTC reads
        // 16:05:00 on a device set to UTC+2.
        val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        utcFormat.timeZone = TimeZone.getTimeZone("utc")
        val sentAt = utcFormat.format(Date())
        val localFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        localFormat.timeZone = TimeZone.getDefault()
        val localTimestamp = localFormat.format(Date())

        // When the React Native helper is bound, its version follows the native version after a
        // semicolon and the platform becomes Android-RTN. Without it, both stay at the plain
        // native values.
        val reactNativeVersion = BlazeExternalModulesBinder.getReactNativeSDKHelper()?.getReactNativeSDKVersion()
        var sdkVersion = if (reactNativeVersion != null){
            "1.2.7;${reactNativeVersion}"
        } else {
            "1.2.7"
        }
        var platform = if(BlazeExternalModulesBinder.getReactNativeSDKHelper() != null){
            "Android-RTN"
        } else {
            "Android"
        }

        // A null user id is sent as an empty string. The language code is the default locale's
        // string form, such as en_US. Screen resolution is width, an uppercase X, then height from
        // the system display metrics, for example 1080X2400.
        return AnalyticsEvent(
            sentAt = sentAt,
            localTimestamp = localTimestamp,
            sdkVersion = sdkVersion,
            platform = platform,
            sessionId = sessionId,
            category = category,
            eventName = name,
            user = AnalyticsPropsUser(
                userId = BlazeHelpers.userId ?: "",
                externalId= SessionManager.getExternalUserId(),
                languageCode = Locale.getDefault().toString()
            ),
            user_tech = AnalyticsPropsTech(
                countryCode = BlazeHelpers.countryCode,
                deviceManufacturer = Build.BRAND,
                deviceVendor = Build.MODEL,
                osName = "Android",
                osVersion = Build.VERSION.SDK_INT.toString(),
                screenResolution = "${Resources.getSystem().displayMetrics.widthPixels}X${Resources.getSystem().displayMetrics.heightPixels}",
                sessionToken = BlazeHelpers.sessionToken,
                clientKey = BlazeHelpers.serverClientKey,
                connectionId = BlazeHelpers.getConnectionId()
            ),
            referring = referring,
            story = story,
            moments = moments,
            widget = widget,
            ad = ad,
            interaction = interaction,
            geo = AnalyticsGeo(),
            wsc_int = AnalyticsWscInternal(),
            page = AnalyticsPage()
        )
    }
}
