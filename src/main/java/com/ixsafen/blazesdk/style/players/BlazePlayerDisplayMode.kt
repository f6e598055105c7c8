package com.ixsafen.blazesdk.style.players

/** How the player fits a story page or moment into the screen. */
enum class BlazePlayerDisplayMode {
    FIXED_RATIO_9_16, RESIZE_ASPECT_FILL_CENTER_CROP, HEIGHT_BASED
}
