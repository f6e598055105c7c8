/*
 * Builds ad placeholder items for the player and picks ad configs. createAdRequest wraps an ad
 * request in a placeholder state with a fresh id. createImaAdInfo turns an IMA ad info model into
 * external content. The two select methods first keep only configs active right now, then choose
 * one by the requested config type. Each companion method is static and keeps no state between
 * calls.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.ads.models.ui.AdInfoType
import com.ixsafen.blazesdk.ads.models.ui.BlazeAdInfoModel
import java.util.Date
import java.util.UUID

class AdsConfigResolver : AdsConfigSelector {
    var counter = 0

        companion object {
            @JvmStatic
            internal fun createAdRequest(
                adItemPosition: Int,
                adRequestData: BlazeAdRequestData,
                blazeWidgetLaunchSource: String,
                enabled: Boolean,
            ): PlayableItem {
                // The request is nested twice, into a placeholder model and then a placeholder
                // state, before it becomes the item's state; the item's content is EmptyContent.
                val adRequest = AdRequestInfo(adItemPosition, adRequestData, blazeWidgetLaunchSource, enabled)
                val placeholderModel = PlayerPlaceholderModel(true, adRequest)
                val placeholderState = PlaceholderState(placeholderModel)
                // A random UUID gives every call its own id, so two calls with identical arguments
                // still produce distinct items.
                val id = UUID.randomUUID().toString()
                return PlayableItem(id, placeholderState, EmptyContent)
            }

            @JvmStatic
            internal fun createImaAdInfo(
                adInfoModelToShow: BlazeAdInfoModel?,
            ): BlazeExternalContentToShow? {
                // Content comes back only when the type is IMA and vastResponse is non-null; any
                // other type, a null model or a missing VAST response gives null.
                if (adInfoModelToShow?.adInfoType == AdInfoType.IMA) {
                    adInfoModelToShow.vastResponse?.let { vastResponse ->
                        return BlazeExternalContentToShow(
                            content = ActionWrapper(ImaModel(vastResponse, adInfoModelToShow.context))
                        )
                    } ?: return null
                }
                return null
            }

            @JvmStatic
            internal fun selectMomentsAd(adType: BlazeMomentsAdsConfigType, availableAdsConfigs: List<MomentsAdsConfig>?): MomentsAdsConfig? {
                val now = Date()
                // Both bounds are strict, so a config starting or ending at this exact instant is
                // dropped; a null list stays null and so does the result.
                val filtered = availableAdsConfigs?.filter { now > it.startTime && now < it.endTime }
                return when (adType) {
                    // FIRST_AVAILABLE takes the first active config whatever its type, while
                    // EVERY_X_MOMENTS skips ahead to the first active config whose type is
                    // EveryXMoments.
                    BlazeMomentsAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG -> filtered?.firstOrNull()
                    BlazeMomentsAdsConfigType.EVERY_X_MOMENTS -> filtered?.find { it.type is EveryXMoments }
                    BlazeMomentsAdsConfigType.NONE -> null
                }
            }

            @JvmStatic
            internal fun selectStoriesAd(adsConfig: BlazeStoriesAdsConfigType, availableAdsConfigs: List<StoriesAdsConfig>?): StoriesAdsConfig? {
                val now = Date()
                // The same strict time-window filter as for moments, applied to story configs.
                val filtered = availableAdsConfigs?.filter { now > it.startTime && now < it.endTime }
                return when (adsConfig) {
                    BlazeStoriesAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG -> filtered?.firstOrNull()
                    BlazeStoriesAdsConfigType.EVERY_X_STORIES -> filtered?.find { it.type is EveryXStories }
                    // FIXED_PAGES_INDEX returns the first active config of that type, or null if
                    // none is active.
                    BlazeStoriesAdsConfigType.FIXED_PAGES_INDEX -> filtered?.find { it.type is FixedPagesIndex }
                    BlazeStoriesAdsConfigType.NONE -> null
                }
            }
        }
}
