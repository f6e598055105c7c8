package com.ixsafen.blazesdk.style.widgets

/** A gradient laid over the item's image, from [startColor] at [position] to [endColor]. */
data class BlazeWidgetItemImageGradientOverlayStyle(
    var isVisible: Boolean,
    var startColor: Int,
    var endColor: Int,
    var position: BlazeGradientPosition,
) {
    enum class BlazeGradientPosition { TOP, BOTTOM }
}
