package com.ixsafen.blazesdk.style.widgets

/** The ring around an item's image, one style for each of the four read and live states. */
data class BlazeWidgetItemImageContainerBorderStyle(
    var isVisible: Boolean,
    var liveReadState: BlazeWidgetItemImageContainerBorderStateStyle,
    var liveUnreadState: BlazeWidgetItemImageContainerBorderStateStyle,
    var readState: BlazeWidgetItemImageContainerBorderStateStyle,
    var unreadState: BlazeWidgetItemImageContainerBorderStateStyle,
)
