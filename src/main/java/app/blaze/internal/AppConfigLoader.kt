/*
 * Fetches the app configuration from the backend on the IO dispatcher and converts the payload to
 * the SDK model. On success it caches the model in memory and saves two of its fields to
 * environment-specific shared preferences. Backend errors are logged and returned unchanged. Other
 * failures go to the global throwable catcher and become a default ApiError, while coroutine
 * cancellation is rethrown.
 */
package app.blaze.internal

import app.serialization.JsonHelper
import blaze.helpers.BlazeHelpers
import com.ixsafen.blazesdk.app_configurations.models.AppConfigurationsDto
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppConfigLoader {

    // app config mem cache
    var currentConfig: AppConfigurations? = null

    suspend fun fetchAppConfig(): ApiResult<*> {
        return try {
            val res = withContext(Dispatchers.IO) {
                safeApiCall() {
                    FetchAppConfigCoroutine
                }
            }
            // An error response returns early, so neither the cache nor the preferences are
            // touched.
            when (res) {
                is ApiError -> return res.also {
                    logError("fetch AppConfig error response from BE")
                }

                is ApiSuccess<*> -> {
                    // A success payload of any other type throws ClassCastException, which the
                    // outer catch turns into ApiError.DefaultCtorBaseAlt.
                    val mem = BlazeHelpers.toSdkConfig(res.value as AppConfigurationsDto)
                    currentConfig = mem
                    val baseDomain = mem.universalLinksConfiguration?.baseDomain
                    // SaveBaseDomain
                    try {
                        // Prod and UAT keep separate preference files, and mode 0 is MODE_PRIVATE.
                        // The value is stored as JSON, or as an empty string when toJson returns
                        // null.
                        val prefsName = if (BlazeSDK.isProd()) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                        BlazeHelpers.appContext?.getSharedPreferences(prefsName, 0)
                            ?.edit()
                            ?.putString("shared_preferences_sdk_base_domain", JsonHelper().toJson(baseDomain) ?: "")
                            ?.apply()
                    } catch (e: Throwable) {
                        // A failed save is only reported and does not fail the fetch, because
                        // currentConfig is already set.
                        BlazeSDK.globalThrowableCatcher.invoke(e, null)
                    }

                    val disableAppActivityEvents = currentConfig?.configurations?.disableAppActivityEvents
                    // SaveDisableAppActivityEvents
                    try {
                        val prefsName = if (BlazeSDK.isProd()) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                        BlazeHelpers.appContext?.getSharedPreferences(prefsName, 0)
                            ?.edit()
                            ?.putString("shared_preferences_disable_app_activity_events", JsonHelper().toJson(disableAppActivityEvents) ?: "")
                            ?.apply()
                    } catch (e: Throwable) {
                        BlazeSDK.globalThrowableCatcher.invoke(e, null)
                    }

                    ApiSuccess(mem)
                }
            }
        } catch (c: CancellationException) {
            // Rethrowing keeps cancellation working instead of turning it into an ApiError.
            throw c
        } catch (i: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(i, null)
            ApiError.DefaultCtorBaseAlt()
        }
    }

}
