package com.ixsafen.blazesdk.style.widgets

/** The parts of an item's style that replace the widget's own for the items a mapping picks. */
data class BlazeWidgetItemStyleOverrides(
    val statusIndicator: BlazeWidgetItemStatusIndicatorStyle? = null,
    val imageBorder: BlazeWidgetItemImageContainerBorderStyle? = null,
)
