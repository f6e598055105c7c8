package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeRecommendationsType
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Requests trending moments for the given recommendation type with the SDK's API key; it yields
 * null and makes no request when no API client is set.
 */
private suspend fun TrendingMomentsFetcher(blazeRecommendationsType: BlazeRecommendationsType) =
    BlazeApiClients.blazeApi?.let { api ->
        api.getTrendingMoments(
            apiKey = BlazeSDK.apiKey,
            recommendationType = blazeRecommendationsType.stringRepresentation
        )
    }
