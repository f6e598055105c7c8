/*
 * Calls getStoriesByLabel on the shared API client with values from a Labels data source. It
 * returns null when no client is set. The geo location is read from the SDK preferences and parsed
 * as a JSON string. A parse failure is reported and sent as null.
 */
package app.blaze.internal

import android.content.Context
import app.serialization.JsonHelper
import blaze.helpers.BlazeHelpers
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.shared.BlazeSDK

// Loads the stories of a labels data source, sending the stored geo location along
class StoriesByLabelContinuation(
    private val dataSourceType: BlazeDataSourceType,
) {
    /**
     * The cast throws unless dataSourceType is Labels; later fields rely on the smart cast.
     * labelsWithPriority uses List.toString, so expressions x and y become "[x, y]".
     */
    suspend fun invoke() =
        BlazeApiClients.blazeApi?.let { api ->
            api.getStoriesByLabel(
                apiKey = BlazeSDK.apiKey,
                limit = (dataSourceType as BlazeDataSourceType.Labels).maxItems?.toString(),
                storiesByLabel = dataSourceType.stringRepresentation,
                labelsWithPriority = dataSourceType.labelsPriority?.map { it.stringLabelExpression }?.toString(),
                storiesOrderType = dataSourceType.orderType?.value,
                geoLocation = try {
                    // With no app context there are no preferences, so the parser receives null.
                    JsonHelper().fromJson(
                        getSharedPreferences()?.getString("shared_preferences_geo_location", ""),
                        String::class.java,
                    )
                } catch (e: Throwable) {
                    BlazeSDK.globalThrowableCatcher(e, null)
                    null
                },
            )
        }

    private fun getSharedPreferences() =
        BlazeHelpers.appContext?.getSharedPreferences(
            provideBlazeSDKSharedPreferencesFileName(),
            Context.MODE_PRIVATE,
        )

    /**
     * Production and UAT use separate preference files, so a value stored under one is not seen
     * under the other.
     */
    private fun provideBlazeSDKSharedPreferencesFileName(): String =
        if (BlazeSDK.isProd) {
            "blaze_shared_preferences"
        } else {
            "blaze_uat_shared_preferences"
        }
}
