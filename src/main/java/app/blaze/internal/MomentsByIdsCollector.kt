/*
 * Fetches moments for a fixed set of ids through the shared API client. It returns null instead of
 * calling when no client is available.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.shared.BlazeSDK
import network.ApiResponse

internal class MomentsByIdsCollector(private val ids: BlazeDataSourceType.Ids) {

    /**
     * The order type is sent only when set, and the ids go in their string form together with the
     * SDK API key.
     */
    suspend operator fun invoke(): ApiResponse<MomentsResponse>? {
        val api = BlazeApiClients.blazeApi ?: return null

        val apiKey = BlazeSDK.apiKey
        return api.getMomentsByIds(
            requiredApiKey = apiKey,
            orderType = ids.orderType?.value,
            ids = ids.stringRepresentation
        )
    }
}
