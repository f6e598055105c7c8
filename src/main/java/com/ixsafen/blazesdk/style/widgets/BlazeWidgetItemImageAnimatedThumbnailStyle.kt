package com.ixsafen.blazesdk.style.widgets

/** Whether an item plays its video thumbnail, and its playback speed. */
data class BlazeWidgetItemImageAnimatedThumbnailStyle(
    var isEnabled: Boolean,
    var playbackSpeed: Float,
)
