/*
 * Sends the given external user id to the user-management API with the SDK's API key, and returns
 * the result of that call.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.user_management.models.requests.UserManagementExternalIdRequest

internal class UserExternalIdUpdater(
    private val externalId: String,
) {
    // Returns null when no API client is configured.
    suspend fun update() = BlazeSession.blazeApi?.let { api ->
        api.initUserManagement(
            apiKey = BlazeSDK.apiKey,
            request = UserManagementExternalIdRequest(externalId),
        )
    }
}
