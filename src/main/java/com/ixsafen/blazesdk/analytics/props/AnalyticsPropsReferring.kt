package com.ixsafen.blazesdk.analytics.props

/** Where the content was opened from; [source] names the widget's data source. */
data class AnalyticsPropsReferring(
    val context: String? = null,
    val medium: String? = null,
    val source: String? = null,
)
