/*
 * Keeps the login tokens and user ids in shared preferences and renews them on demand.
 * refreshTokenAndLock lets one caller at a time run refreshSession, while the others block on
 * refreshSignal until it finishes. refreshSession tries a token refresh when both stored tokens
 * exist and falls back to an update by external user id; handleLoginResponse then stores whatever
 * tokens a response carries. Every stored value is JSON-encoded with Gson, and every error goes to
 * BlazeSDK.globalThrowableCatcher and comes back as null rather than being thrown.
 */
package app.blaze.internal

import android.content.Context
import android.content.SharedPreferences
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.user_management.models.responses.UserManagementResponse
import com.google.gson.Gson
import blaze.helpers.BlazeHelpers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * Manages session authentication and token refresh.
 * Handles user identity, token storage, and ensures only one refresh operation runs at a time.
 */
object SessionManager {

    /**
     * Returns Unit only for a successful response whose access and refresh tokens are both
     * non-blank, after saving the tokens and the user id. Any other response, or an exception,
     * yields null, which callers read as a rejected login.
     */
    fun handleLoginResponse(response: Response<UserManagementResponse>): Unit? =
        runCatching<Unit?> {
            if (response.isSuccessful) {
                val userResponse = response.body()
                if (
                    userResponse != null &&
                    !userResponse.accessToken.isNullOrBlank() &&
                    !userResponse.refreshToken.isNullOrBlank()
                ) {
                    saveTokens(
                        accessToken = userResponse.accessToken,
                        refreshedToken = userResponse.refreshToken
                    )
                    saveBlazeUserId(userResponse.userId)
                    return@runCatching Unit
                }
            }
            null
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            null
        }

    // ──────────────────────────────────────────────────────────────────────────
    // Token refresh state
    // ──────────────────────────────────────────────────────────────────────────

    val refreshing = AtomicBoolean(false)
    /**
     * With refreshing as the lock flag, this flow wakes blocked callers. It has no replay and an
     * effectively unbounded buffer, so tryEmit always succeeds but a collector sees only emissions
     * made after it subscribed.
     */
    val refreshSignal = MutableSharedFlow<Unit>(0, Int.MAX_VALUE)

    // ──────────────────────────────────────────────────────────────────────────
    // Storage operations
    // ──────────────────────────────────────────────────────────────────────────

    private fun getSharedPreferences(): SharedPreferences? {
        // Production and non-production keep separate preference files, so values saved under one
        // are never read under the other. With no app context this returns null, and every read
        // and write below then does nothing.
        val sharedPreferenceName = if (BlazeSDK.isProd)
            "blaze_shared_preferences"
        else
            "blaze_uat_shared_preferences"
        return BlazeHelpers.appContext?.getSharedPreferences(
            sharedPreferenceName, Context.MODE_PRIVATE
        )
    }

    /**
     * Each value is JSON-encoded, so a token is stored in quotes and null is stored as the text
     * null. The two writes are separate, so a failure on the first still lets the second run.
     */
    fun saveTokens(accessToken: String?, refreshedToken: String?) {
        runCatching {
            val sharedPreferencesEditor = getSharedPreferences()?.edit() ?: return@runCatching
            val sharedValue = Gson().toJson(accessToken) ?: ""
            sharedPreferencesEditor
                .putString(
                    "shared_preferences_access_token",
                    sharedValue
                ).apply()
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
        runCatching {
            val sharedPreferencesEditor = getSharedPreferences()?.edit() ?: return@runCatching
            val sharedValue = Gson().toJson(refreshedToken) ?: ""
            sharedPreferencesEditor
                .putString(
                    "shared_preferences_refreshed_token",
                    sharedValue
                ).apply()
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
    }

    /**
     * Uses the same JSON encoding as the tokens, so getStoredBlazeUserId can decode it.
     */
    fun saveBlazeUserId(blazeUserId: String?) {
        runCatching {
            val sharedPreferencesEditor = getSharedPreferences()?.edit() ?: return@runCatching
            val sharedValue = Gson().toJson(blazeUserId) ?: ""
            sharedPreferencesEditor
                .putString(
                    "shared_preferences_blaze_user_id",
                    sharedValue
                ).apply()
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
    }

    /**
     * A non-null id is written; null removes the key, so getExternalUserId then returns null.
     */
    fun setExternalUserId(externalUserId: String?) {
        if (externalUserId != null) {
            runCatching {
                val sharedPreferencesEditor = getSharedPreferences()?.edit() ?: return@runCatching
                val sharedValue = Gson().toJson(externalUserId) ?: ""
                sharedPreferencesEditor
                    .putString(
                        "shared_preferences_external_user_id",
                        sharedValue
                    ).apply()
            }.getOrElse { throwable ->
                BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            }
        } else {
            runCatching {
                val sharedPreferencesEditor = getSharedPreferences()?.edit() ?: return
                sharedPreferencesEditor
                    .remove("shared_preferences_external_user_id")
                    .apply()
            }.getOrElse { throwable ->
                BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Getters
    // ──────────────────────────────────────────────────────────────────────────

    fun getStoredAccessToken(): String? =
        runCatching {
            // Decodes the stored JSON back to a String. A missing key gives the empty default,
            // which Gson decodes to null, as it does the stored text null; text Gson cannot parse
            // throws, is reported and gives null.
            Gson().fromJson(
                getSharedPreferences()
                    ?.getString("shared_preferences_access_token", ""),
                String::class.java
            )
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            null
        }

    /**
     * Decoded the same way as the access token.
     */
    fun getStoredRefreshToken(): String? =
        runCatching {
            Gson().fromJson(
                getSharedPreferences()
                    ?.getString("shared_preferences_refreshed_token", ""),
                String::class.java
            )
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            null
        }

    fun getStoredBlazeUserId(): String? =
        runCatching {
            Gson().fromJson(
                getSharedPreferences()
                    ?.getString("shared_preferences_blaze_user_id", ""),
                String::class.java
            )
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            null
        }

    fun getExternalUserId(): String? =
        runCatching {
            Gson().fromJson(
                getSharedPreferences()
                    ?.getString("shared_preferences_external_user_id", ""),
                String::class.java
            )
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            null
        }

    // ──────────────────────────────────────────────────────────────────────────
    // Refresh flow
    // ──────────────────────────────────────────────────────────────────────────

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun refreshSession(): Response<UserManagementResponse>? =
        runCatching<Response<UserManagementResponse>?> {
            // All four values are read before any network call, since handleLoginResponse
            // overwrites the tokens and the user id.
            val currentAccessToken = getStoredAccessToken()
            val currentRefreshToken = getStoredRefreshToken()
            val currentBlazeUserId = getStoredBlazeUserId()
            val currentExternalUserId = getExternalUserId()

            if (
                !currentAccessToken.isNullOrBlank() &&
                !currentRefreshToken.isNullOrBlank()
            ) {
                val accessTokenRefreshResponse = runCatching {
                    // runBlocking blocks the calling thread until execute returns, so
                    // refreshSession is synchronous for whoever calls it.
                    runBlocking(Dispatchers.IO) {
                        val tokenRefreshTask = TokenRefreshTask(
                            refreshToken = currentRefreshToken,
                            accessToken = currentAccessToken,
                            userId = currentBlazeUserId,
                            externalUserId = currentExternalUserId
                        )
                        tokenRefreshTask.execute()
                    }
                }.getOrElse { throwable ->
                    BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
                    null
                }
                // A refresh counts only if handleLoginResponse accepted it and stored its tokens;
                // a response with blank tokens falls through to the external id path.
                if (accessTokenRefreshResponse != null &&
                    handleLoginResponse(accessTokenRefreshResponse) != null
                ) {
                    return@runCatching accessTokenRefreshResponse
                }
            }
            // No tokens or the refresh failed, fall back to the external user id
            val updateJwtResponse = runCatching {
                runBlocking(Dispatchers.IO) {
                    UserExternalIdUpdater(
                        externalUserId = currentExternalUserId
                    ).execute()
                }
            }.getOrElse { throwable ->
                BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
                null
            }
            // The update's response is returned even when handleLoginResponse rejects it, so a
            // non-null result does not prove that tokens were saved.
            if (updateJwtResponse != null) {
                handleLoginResponse(updateJwtResponse)
            }
            updateJwtResponse
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            null
        }

    /**
     * Only the caller whose compareAndSet moves refreshing from false to true runs refreshSession.
     * The others block until refreshSignal fires, then return the stored access token with a null
     * response, or, when settingExternalUserId is true, call this method again with their own
     * external id.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun refreshTokenAndLock(
        currentExternalUserId: String? = getExternalUserId(),
        settingExternalUserId: Boolean = false,
        ): Pair<String?, Response<UserManagementResponse>?> {
        return runCatching<Pair<String?, Response<UserManagementResponse>?>> {
            // Read before the lock is taken and compared below with exact case, so stored user
            // against new User counts as a change.
            val cachedExternalUserId = getExternalUserId()
            if (!refreshing.compareAndSet(false, true)) {
                runBlocking {
                    // Wait until the running refresh signals that it is done. A refresh that ended
                    // before this collector subscribed has already cleared the flag.
                    refreshSignal.onSubscription { if (!refreshing.get()) emit(Unit) }.first()
                }
                // The second call uses the default settingExternalUserId of false, so if it loses
                // the lock again it waits once and returns the stored token instead of looping.
                if (settingExternalUserId) {
                    return refreshTokenAndLock(
                        currentExternalUserId = currentExternalUserId
                    )
                }
                return Pair(getStoredAccessToken(), null)
            }

            // Kotlin's equals on a nullable receiver is null-safe: null against null counts as
            // unchanged, while null against a value stores the new one.
            if (!cachedExternalUserId.equals(currentExternalUserId, ignoreCase = false)) {
                setExternalUserId(currentExternalUserId)
            }

            // Both branches clear refreshing before emitting, so a waiter that wakes and calls
            // again can take the lock.
            val refreshResponse = refreshSession()
            if (refreshResponse != null) {
                refreshing.set(false)
                refreshSignal.tryEmit(Unit)
                // The token is read back from storage rather than from the response, so if
                // handleLoginResponse rejected the response this is whatever token was stored
                // before.
                val token = getStoredAccessToken()
                Pair(token, refreshResponse)
            } else {
                refreshing.set(false)
                refreshSignal.tryEmit(Unit)
                // Pair(null, null) tells the caller that the refresh produced no response.
                Pair(null, null)
            }
        }.getOrElse { throwable ->
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            Pair(null, null)
        }
    }
}
