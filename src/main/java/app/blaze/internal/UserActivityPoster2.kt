/*
 * Sends one fixed user activity request. Returns null when no API client exists, otherwise the
 * service's result.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.user_activity.models.requests.UserActivityRequest

internal class UserActivityPoster(private val request: UserActivityRequest) {

    internal suspend fun post() = run {
        val userActivityService: UserActivityService = BlazeApiClients.blazeApiClient ?: return@run null
        userActivityService.postUserActivity(request = request)
    }
}
