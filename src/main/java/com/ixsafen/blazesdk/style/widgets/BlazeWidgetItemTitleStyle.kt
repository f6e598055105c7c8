package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeInsets
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectPositioning

/** The item's title: where it stands, and its text for items read and not read yet. */
data class BlazeWidgetItemTitleStyle(
    var isVisible: Boolean,
    var positioning: BlazeObjectPositioning,
    var insets: BlazeInsets,
    var readState: BlazeWidgetItemTextStyle,
    var unreadState: BlazeWidgetItemTextStyle,
)
