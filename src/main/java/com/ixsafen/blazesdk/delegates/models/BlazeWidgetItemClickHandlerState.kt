package com.ixsafen.blazesdk.delegates.models

/** The app's answer to a tap on a widget item: it handled the tap, or the SDK opens the player. */
enum class BlazeWidgetItemClickHandlerState {
    HANDLED_BY_APP, SDK_SHOULD_HANDLE
}
