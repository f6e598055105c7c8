/*
 * Resolves session credentials for a user ID. It reuses the stored tokens when they belong to that
 * user. Otherwise it refreshes the local cache and requests new tokens on the IO dispatcher.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.user_management.models.responses.UserManagementResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ResolveUserCoroutine {
    suspend fun resolve(expectedId: String): ApiResult {
        val cachedToken = SessionManager.getStoredAccessToken()
        val cachedOwner = SessionManager.externalUserId

        // A stored token is reused only if it is non-blank and its owner equals expectedId with
        // exact case.
        if (cachedToken != null &&
            !cachedToken.isBlank() &&
            cachedOwner.equals(expectedId, ignoreCase = false)
        ) {
            return ApiSuccess(
                UserManagementResponse(
                    cachedToken,
                    SessionManager.getStoredRefreshToken(),
                    SessionManager.getStoredBlazeUserId()
                )
            )
        }

        // If the cache refresh fails, the method stops and returns that error unchanged.
        val cleanup = Instances.localCache.refreshLocalCache()
        if (cleanup is ApiError) return cleanup

        return withContext(Dispatchers.IO) {
            RefreshTokenCoroutine(expectedId).safeApiRequest(useRevalidateToken = false)
        }
    }
}
