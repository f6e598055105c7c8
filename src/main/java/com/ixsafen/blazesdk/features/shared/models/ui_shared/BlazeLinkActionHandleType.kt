package com.ixsafen.blazesdk.features.shared.models.ui_shared

/** Who opens a link tapped in a player: the app as a deep link, or the SDK in its web view. */
enum class BlazeLinkActionHandleType {
    DEEPLINK, C, UNKNOWN
}
