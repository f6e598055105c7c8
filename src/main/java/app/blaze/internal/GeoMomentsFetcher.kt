/*
 * Fetches moments by label, building query values from the labels data source and adding a
 * geolocation read from shared preferences. When no API client is set, it returns null without
 * sending a request.
 */
package app.blaze.internal

import android.content.Context
import app.blaze.context.AppContextHolder
import app.network.ApiResponse
import app.serialization.JsonHelper
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class GeoMomentsFetcher(
    private val labels: BlazeDataSourceType.Labels,
) {
    suspend fun fetch(): ApiResponse<*>? {
        val api = BlazeApiClients.blazeApi
            ?: return null

        val apiKey = BlazeSDK.apiKey
        val maxItems = labels.maxItems?.toString()
        val uiLabel = labels.stringRepresentation
        // Kotlin's list toString renders the priorities as bracketed, comma-separated text, e.g.
        // "[a, b]"; a null list stays null.
        val labelsPriority = labels.labelsPriority?.map { it.stringLabelExpression }?.toString()
        val orderType = labels.orderType?.value
        var geoLocation: String? = null
        try {
            val preferencesName =
                if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
            val sharedPreferences =
                AppContextHolder.context?.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            val storedGeoLocation = sharedPreferences?.getString("shared_preferences_geo_location", "")
            geoLocation = JsonHelper().parse(storedGeoLocation, String::class.java)
        } catch (exception: Throwable) {
            BlazeSDK.globalThrowableCatcher(exception, null)
        }

        return api.getMomentsByLabel(
            apiKey = apiKey,
            maxItems = maxItems,
            uiLabel = uiLabel,
            labelsPriority = labelsPriority,
            orderType = orderType,
            geoLocation = geoLocation,
        )
    }
}
