/*
 * Describes a playlist of playable items, the item last played and optional ad settings.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.blazesdk.ads.models.ui.BlazeBannerAdInfo

data class BlazePlaylist(
    val id: String,
    var playables: List<PlayableItem>,
    var lastPlayingPlayable: PlayableItem?,
    var indexInArray: Int = -1,
    val isRead: Boolean = false,
    val adInfo: BlazeAdInfoModel? = null,
    val bannerAdInfo: BlazeBannerAdInfo? = null,
    val defaultAdsInfo: BlazeAdInfoModel? = null
) {
    /**
     * Returns the index of the first item whose itemId equals the last played item's. When nothing
     * matches, including an empty list, it returns 0.
     */
    fun findCurrentIndex(): Int =
        playables.indexOfFirst { it.itemId == lastPlayingPlayable?.itemId }.takeIf { it >= 0 } ?: 0
}
