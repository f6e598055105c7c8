/*
 * Puts the moment for one id into the playlist controller. Cached moments are reused when any
 * exist; otherwise that single id is fetched.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType

internal suspend fun fetchAds(
    momentId: String?,
    moments: PlaylistController,
    source: String,
    configType: BlazeMomentsAdsConfigType,
) {
    // A null id does nothing.
    momentId?.let { id ->
        // get the ad from the cache or fetch it
        val cachedAds = moments.cache.getCachedMoments(id)
        if (cachedAds.isNotEmpty()) {
            moments.updateMomentsWithAds(cachedAds, configType)
        } else {
            val result =
                moments.cache.fetchMomentsByIds(
                    BlazeDataSourceType.Ids(listOf(id)),
                    source,
                    moments.currentSessionId(),
                    true,
                    true,
                )
            if (result is ApiError) {
            }
            // Only a successful fetch updates the playlist; any other result leaves it as it was.
            if (result is ApiSuccess) {
                moments.updateMomentsWithAds(result.value, configType)
            }
        }
    }
}
