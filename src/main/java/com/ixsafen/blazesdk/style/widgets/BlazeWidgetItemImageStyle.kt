package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.shared.models.BlazeInsets

/** An item's image: its shape (width to height [aspectRatio]), ring, thumbnail kind and overlays. */
data class BlazeWidgetItemImageStyle(
    var position: BlazeImagePosition,
    var width: BlazeDp? = null,
    var height: BlazeDp? = null,
    var aspectRatio: Float? = null,
    var border: BlazeWidgetItemImageContainerBorderStyle,
    var thumbnailType: BlazeThumbnailType,
    var cornerRadius: BlazeDp,
    var cornerRadiusRatio: Float? = null,
    var insets: BlazeInsets,
    var gradientOverlay: BlazeWidgetItemImageGradientOverlayStyle,
    var animatedThumbnail: BlazeWidgetItemImageAnimatedThumbnailStyle,
) {
    enum class BlazeImagePosition { TopCenter, Center }

    /** Which of the item's thumbnails is shown. */
    enum class BlazeThumbnailType { SQUARE_ICON, CUSTOM, VERTICAL_TWO_BY_THREE }

    // WidgetLayoutFactory writes the ratio under this name.
    fun setRatio(ratio: Float) {
        aspectRatio = ratio
    }
}
