package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp

/**
 * The status label ("LIVE", "NEW") of an item in one state: its text, the label's [color], the
 * live [dotColor] and the dot's [size]; an unread label may be drawn with a gradient whose middle
 * colour or solid colour is given.
 */
data class BlazeWidgetItemStatusIndicatorStateStyle(
    var isVisible: Boolean = true,
    var text: String = "",
    var textStyle: BlazeWidgetItemTextStyle,
    var color: Int,
    var dotColor: Int? = null,
    var size: BlazeDp = BlazeDp(0),
    var infoGroupUnreadGradientMiddleColor: Int? = null,
    var infoGroupUnreadSolidColor: Int? = null,
)
