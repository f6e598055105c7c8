/*
 * Fetches user activity from the API client for the user id kept in shared preferences. The stored
 * value is parsed as a JSON string. Errors go to the SDK's global catcher.
 */
package app.blaze.internal

import com.google.gson.Gson
import android.content.Context
import android.content.SharedPreferences
import com.ixsafen.blazesdk.shared.BlazeSDK
import blaze.helpers.BlazeHelpers

class UserActivityFetcher {

    internal suspend fun fetch() = run {
        // With no API client, the whole fetch returns null and sends no request.
        val userActivityService: UserActivityService = BlazeApiClients.blazeApiClient ?: return@run null

        // A failure while reading the stored user id falls back to an empty id.
        val userId = try {
            // Production and non-production runs read different preference files, so an id stored
            // under one is not seen by the other.
            val sharedPreferencesName = if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
            val sharedPreferences: SharedPreferences? = BlazeHelpers.appContext?.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
            Gson().fromJson(
                sharedPreferences?.getString("shared_preferences_blaze_user_id", ""),
                String::class.java
            )
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
            null
        }
        userActivityService.getUserActivity(userId = userId ?: "")
    }
}
