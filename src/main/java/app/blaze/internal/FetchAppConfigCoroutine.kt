/*
 * Requests the app configuration with the SDK API key, and yields null when no configuration API
 * is set.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import retrofit2.Response

suspend fun fetchAppConfig(): Response<*>? =
    BlazeSession.appConfigurationApi?.getAppConfiguration(apiKey = BlazeSDK.apiKey)
