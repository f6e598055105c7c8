package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp

/** How a widget item's text is drawn; [alignment] is a Gravity value. */
data class BlazeWidgetItemTextStyle(
    var fontResId: Int? = null,
    var letterSpacing: Float? = null,
    var textColor: Int,
    var textSize: Float,
    var lineHeight: BlazeDp? = null,
    var maxLines: Int = 1,
    var alignment: Int,
)
