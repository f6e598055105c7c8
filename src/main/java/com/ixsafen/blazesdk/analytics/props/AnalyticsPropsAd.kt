package com.ixsafen.blazesdk.analytics.props

/** An ad event; the SDK's ads are not part of this app's build, so it carries only the ad's id. */
data class AnalyticsPropsAd(
    val adId: String? = null,
)
