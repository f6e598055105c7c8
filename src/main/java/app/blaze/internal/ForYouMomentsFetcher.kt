package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeRecommendationsType
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Loads the For You moments for the given recommendations type, or returns null
 * when no API client is available.
 */
suspend fun fetchForYouMoments(collectionCardType: BlazeRecommendationsType): ApiResponse<ForYouMomentsResponse>? =
    with(MomentsRepository) {
        (BlazeApiClients.blazeApi ?: return null).getForYouMoments(
            apiKey = BlazeSDK.apiKey,
            collectionCardType = collectionCardType.stringRepresentation,
        )
    }
