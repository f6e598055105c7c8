/*
 * Turns a player ad event into one AD-category analytics event and hands it to the host's track
 * call. The ad properties come from the event's adInfo, the action name from the event type, and
 * the referring screen and widget fields from the host. Events whose type matches no
 * EventActionName are dropped without tracking.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.ima.models.BlazeImaAdEvent
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring

/**
 * Sends ad analytics event
 */
private class AdEventTracker2(
    private val host: AdEventHost,
) : suspend (BlazeImaAdEvent) -> Unit {

    override suspend fun invoke(adEvent: BlazeImaAdEvent) {
        // When adInfo is null, every ad field passed here is null, but the props object is still
        // built.
        val adProps = AnalyticsPropsAdFactory.createAdProps(
            adProps = host,
            adId = adEvent.adInfo?.adId,
            adTitle = adEvent.adInfo?.adTitle,
            adDescription = adEvent.adInfo?.adDescription,
            adSystem = adEvent.adInfo?.adSystem,
            adDuration = adEvent.adInfo?.adDuration,
            isSkippable = adEvent.adInfo?.isSkippable,
            skipTimeOffset = adEvent.adInfo?.skipTimeOffset,
            advertiserName = adEvent.adInfo?.advertiserName,
        )

        // The match compares the string values of the two types, not the enum names; an unmatched
        // type returns before anything is tracked.
        val eventActionName = EventActionName.values().firstOrNull { it.value == adEvent.type.value } ?: return

        host.track(
            event = AnalyticsEvent.defaultEvent(
                eventActionName = eventActionName,
                eventCategoryType = EventCategoryType.AD,
                referring = AnalyticsPropsReferring(
                    screenId = host.screenId,
                    widgetId = host.widgetType?.value,
                    widgetTitle = host.screenName
                ),
                ad = adProps,
            )
        )
    }

}
