package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.shared.models.BlazeInsets

/** One item of a widget: its title, status label, background, padding, corners and image. */
data class BlazeWidgetItemStyle(
    var title: BlazeWidgetItemTitleStyle,
    var statusIndicator: BlazeWidgetItemStatusIndicatorStyle,
    var backgroundColor: Int,
    var padding: BlazeInsets,
    var cornerRadius: BlazeDp,
    var cornerRadiusRatio: Float? = null,
    var image: BlazeWidgetItemImageStyle,
)
