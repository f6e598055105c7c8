package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp

/** The ring drawn around an item's image in one state. */
data class BlazeWidgetItemImageContainerBorderStateStyle(
    var isVisible: Boolean,
    var borderColor: Int,
    var borderWidth: BlazeDp,
    var margin: BlazeDp,
)
