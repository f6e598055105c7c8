package com.ixsafen.blazesdk.user_activity.models.requests

/** The pages and moments a user has viewed, sent so that read state follows the user. */
data class UserActivityRequest(
    val userId: String,
    val viewedPageIds: List<String>,
    val viewedMomentIds: List<String>,
)
