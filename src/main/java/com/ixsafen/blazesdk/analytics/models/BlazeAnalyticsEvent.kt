package com.ixsafen.blazesdk.analytics.models

import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsUser
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget

/** The copy of an analytics event that the app's [com.ixsafen.blazesdk.delegates.BlazeSDKDelegate] gets. */
data class BlazeAnalyticsEvent(
    val timestamp_utc: String?,
    val timestamp_user_tz: String?,
    val sdk_version: String?,
    val sdk_type: String?,
    val event_category: EventCategoryType,
    val event_action: EventActionName,
    val user: AnalyticsPropsUser,
    val referring: AnalyticsPropsReferring,
    val story: AnalyticsPropsStory?,
    val widget: AnalyticsPropsWidget?,
    val moment: AnalyticsPropsMoments?,
    val ad: AnalyticsPropsAd?,
    val interaction: AnalyticsPropsInteraction?,
)
