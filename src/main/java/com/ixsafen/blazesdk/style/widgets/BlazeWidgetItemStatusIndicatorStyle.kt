package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeInsets
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectPositioning

/** The status label of an item, one style for each of the four read and live states. */
data class BlazeWidgetItemStatusIndicatorStyle(
    var positioning: BlazeObjectPositioning,
    var isVisible: Boolean,
    var margins: BlazeInsets,
    var padding: BlazeInsets,
    var liveReadState: BlazeWidgetItemStatusIndicatorStateStyle,
    var liveUnreadState: BlazeWidgetItemStatusIndicatorStateStyle,
    var unreadState: BlazeWidgetItemStatusIndicatorStateStyle,
    var readState: BlazeWidgetItemStatusIndicatorStateStyle,
)
