package com.ixsafen.blazesdk.analytics.props

/**
 * Who the event is about: the SDK's generated user id and the app's own id for the user; under
 * do-not-track both are replaced before the event is stored.
 */
data class AnalyticsPropsUser(
    var generated_user_id: String? = null,
    var external_user_id: String? = null,
    val language_code: String? = null,
)
