/*
 * Recovers from 401 responses by refreshing the user's token and rebuilding the failed request
 * with it. authenticate checks that the request carried a token, exchanges the stored refresh
 * token through the login manager, and hands the new token to retryWithNewToken, which writes it
 * where the old one was. A Retry-Count header on every rebuilt request links the two, so a retried
 * request that fails again ends the session. Refreshes run under a lock on the authenticator.
 */
package app.auth

import app.login2.LoginManager
import app.messages.SessionExpiredException
import app.repositories.ProfileRepository
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import okio.Buffer
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class ProfileAuthenticator constructor(
    private val profileRepository: Provider<ProfileRepository>,
    private val loginManager: Provider<LoginManager>
) : Authenticator {
    companion object {
        private const val HTTP_HEADER_X_FAN_ACCESS = "X-Fan-Access-Token"
        private const val HTTP_HEADER_AUTHORIZATION = "Authorization"
        private const val HTTP_HEADER_X_ACCESS_TOKEN = "access-token"

        /**
         * Parses the request body as a JSON object and returns its access_token, or empty when the
         * key is absent. A missing or non-JSON body makes the JSONObject constructor throw, so
         * callers catch it.
         */
        fun extractAccessToken(request: Request?): String {
            val buffer = Buffer()
            request?.body?.writeTo(buffer)
            val json = JSONObject(buffer.readUtf8())
            return if (json.has("access_token")) json.getString("access_token") else ""

        }

        // Puts the new token where the original request carried one: a header, or else the JSON body
        fun retryWithNewToken(
            request: Request?,
            retryCount: Int,
            userAccessToken: String
        ): Request? {
            val logger = Timber
            // The header checks run in a fixed order and the first non-empty one wins, so only
            // that header gets the new token.
            val fanTokenHeader = request?.headers?.get(HTTP_HEADER_X_FAN_ACCESS)
            if (!fanTokenHeader.isNullOrEmpty()) {

                logger.d("REFRESHTOKEN HTTP_HEADER_X_FAN_ACCESS RETRYCOUNT+1")
                return request?.newBuilder().apply {
                    this?.header(HTTP_HEADER_X_FAN_ACCESS, userAccessToken)
                    // Retry-Count is set on every returned request, fallbacks included, so
                    // authenticate can tell a second 401 on it.
                    this?.header("Retry-Count", retryCount.toString())
                }?.build()
            }

            val authorizationTokenHeader = request?.headers?.get(HTTP_HEADER_AUTHORIZATION)
            if (!authorizationTokenHeader.isNullOrEmpty()) {
                // Keeps the scheme word before the first space: "Bearer abc" splits to ["Bearer",
                // "abc"], so the header becomes "Bearer " plus the new token.
                val tokens = authorizationTokenHeader.split(" ")
                var authorizeHeader = ""
                if (tokens.isNotEmpty()) {
                    authorizeHeader = "${tokens[0]} "

                }
                logger.d("REFRESHTOKEN HTTP_HEADER_AUTHORIZATION RETRYCOUNT+1")
                return request?.newBuilder().apply {
                    this?.header(
                        HTTP_HEADER_AUTHORIZATION,
                        "$authorizeHeader$userAccessToken"
                    )
                    this?.header("Retry-Count", retryCount.toString())
                }?.build()
            }
            val tokenHeader = request?.headers?.get(HTTP_HEADER_X_ACCESS_TOKEN)
            if (!tokenHeader.isNullOrEmpty()) {
                logger.d("REFRESHTOKEN HTTP_HEADER_X_ACCESS_TOKEN RETRYCOUNT+1")
                return request?.newBuilder().apply {
                    this?.header(HTTP_HEADER_X_ACCESS_TOKEN, userAccessToken)
                    this?.header("Retry-Count", retryCount.toString())
                }?.build()
            }

            try {
                // Reached only when none of the three headers is set. The body is parsed once here
                // to test for access_token and again below to build the replacement.
                val accessToken = this.extractAccessToken(request)

                if (accessToken.isNotEmpty()) {
                    // The new body keeps the other fields of the old body with access_token
                    // replaced, and the method of the old request is kept.
                    val bodyBuffer = Buffer()
                    request?.body?.writeTo(bodyBuffer)
                    val updatedRequestBodyJson = JSONObject(bodyBuffer.readUtf8())
                    updatedRequestBodyJson.put("access_token", userAccessToken)
                    val requestBody = updatedRequestBodyJson.toString().toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                    logger.d("REFRESHTOKEN accessToken RETRYCOUNT+1")
                    logger.d("REFRESHTOKEN requestBody $requestBody")
                    return request?.newBuilder().apply {
                        this?.method(request?.method ?: "POST", requestBody)
                        this?.header("Retry-Count", retryCount.toString())

                    }?.build()
                }
                logger.d("REFRESHTOKEN accessToken empty RETRYCOUNT+1")
                return request?.newBuilder().apply {
                    this?.header("Retry-Count", retryCount.toString())
                }?.build()
            } catch (e: Exception) {
                // When the body has no token or does not parse, the request is resent with only
                // Retry-Count added.
                logger.d("REFRESHTOKEN EXCEPTION RETRYCOUNT+1")
                return request?.newBuilder().apply {
                    this?.header("Retry-Count", retryCount.toString())
                }?.build()
            }

        }

    }

    override fun authenticate(route: Route?, originalResponse: Response): Request? {
        Timber.d("REFRESHTOKEN authenticate ${originalResponse.request.url}")
        // Any other status, or a request with no token anywhere, reaches the final return null,
        // which tells OkHttp not to retry.
        if (originalResponse.code == 401) {
            Timber.d("REFRESHTOKEN isUnauthorized ${originalResponse.code}")
            Timber.d("REFRESHTOKEN isUnauthorized ${originalResponse.request.body}")
            val oldRequest = originalResponse.request
            val authorizationHeader = oldRequest.headers[HTTP_HEADER_AUTHORIZATION]
            val accessTokenHeader = originalResponse.request.headers[HTTP_HEADER_X_FAN_ACCESS]
            val accessToken = try {
                extractAccessToken(oldRequest)
            } catch (e: Exception) {
                val logger = Timber
                logger.tag("ProfileAuthentication")
                logger.e(e.toString())
                ""
            }

            val tokenHeader = oldRequest.headers[HTTP_HEADER_X_ACCESS_TOKEN]
            // Requires a token in one of the three headers or a non-empty access_token in the
            // body.
            if (accessToken.isNotEmpty() || authorizationHeader != null || accessTokenHeader != null || tokenHeader != null) {
                // The first 401 has no Retry-Count, giving 1. The rebuilt request carries "1", so
                // a 401 on it gives 2 and ends the session. The header must be numeric for toInt.
                val retryCount = (originalResponse.request.headers["Retry-Count"]?.toInt() ?: 0) + 1

                // Concurrent 401s read the stored refresh token and call getRefreshTokenUser one
                // at a time.
                synchronized(this) {
                    // A request that already failed after one refresh ends the session
                    if (retryCount > 1) {
                        // Each session-ending path sets errorState to false and then throws
                        // SessionExpiredException out of authenticate.
                        loginManager.get().errorState.value = false
                        throw SessionExpiredException()
                    }

                    // OkHttp calls authenticate synchronously, so runBlocking bridges the
                    // suspending calls and blocks this thread while it holds the lock.
                    val refreshToken = runBlocking {
                        val userAuthenticated =
                            profileRepository.get().authLocalDataSource.fetchMatches()
                        userAuthenticated?.refreshToken
                    }

                    // With no stored refresh token, nothing is thrown and null is returned, so the
                    // 401 reaches the caller.
                    if (!refreshToken.isNullOrEmpty()) {
                        try {
                            val userRefreshToken = runBlocking {
                                loginManager.get().loginType.getRefreshTokenUser(refreshToken)
                            }
                            // A null result or an empty authToken ends the session the same way an
                            // HttpException does.
                            return if (userRefreshToken != null && userRefreshToken.authToken.isNotEmpty()) {
                                Timber.e("REFRESHTOKEN rewriteRequest userRefreshToken.authToken  = ***")
                                retryWithNewToken(oldRequest, retryCount, userRefreshToken.authToken)
                            } else {
                                loginManager.get().errorState.value = false
                                Timber.e("HttpException PROFILEAUTHENTICATOR")
                                throw SessionExpiredException()
                            }
                        } catch (e: HttpException) {
                            // Only HttpException is caught here, and other exceptions from the
                            // refresh call propagate unchanged.
                            loginManager.get().errorState.value = false
                            Timber.e("HttpException: $e")
                            throw SessionExpiredException()
                        }
                    }
                }
            }

        }
        return null
    }
}
