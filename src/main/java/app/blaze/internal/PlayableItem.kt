/*
 * Data class for one playable story item. It holds the item's identity, content, display text and
 * call to action, plus mutable playback state such as the read flag, indexes and description
 * expansion.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.models.ui.BlazeAdInfoModel

import java.util.Date

/**
 * equals and hashCode cover every constructor property, including the var ones. So setting isRead
 * or an index changes equality. Both indexes hold -1 until assigned.
 */
data class BlazePlayableItem constructor(
    val id: String,
    val type: StoryAction,
    val content: ImageBase,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val itemTime: String? = null,
    val assetsExpiryTime: Date? = null,

    val cta: CtaModel? = null,

    val index: Int? = null,
    val isLive: Boolean = false,
    val isSkippable: Boolean = true,
    var isRead: Boolean? = null,
    val shouldShowCloseButton: Boolean = true,
    var indexInArray: Int = -1,
    var indexInTotalPlayables: Int = -1,
    var externalContentToShow: BlazeExternalContentToShow? = null,
    val defaultAdsInfo: BlazeAdInfoModel? = null,
    var isDescriptionExpanded: Boolean = false,
    var descriptionScrollingPercentage: Float = 0f,
)
