/*
 * Implements an OkHttp Authenticator. When a response calls for authentication, it checks the
 * Retrofit method behind the request for the AuthNeeded annotation, asks SessionManager for a
 * refreshed token, and rebuilds the request with a Bearer Authorization header.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.user_management.annotations.AuthNeeded
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Invocation

// Retries calls to endpoints marked with @AuthNeeded using a refreshed token.
internal class AuthTokenInterceptor : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request

        val rxInvocation = request.tag(Invocation::class.java)
        val method = rxInvocation?.method()

        val requiresAuth = rxInvocation != null && method?.getAnnotation(AuthNeeded::class.java) != null

        if (requiresAuth) {
            val result = SessionManager.refreshTokenAndLock()
            val token = result.token

            if (token != null) {
                return request.newBuilder().apply {
                    header("Authorization", "Bearer $token")
                }.build()
            }
        }
        // Returning null makes OkHttp stop retrying and deliver the original response. This
        // happens for unannotated or non-Retrofit requests and for refreshes that yield no token.
        return null
    }
}
