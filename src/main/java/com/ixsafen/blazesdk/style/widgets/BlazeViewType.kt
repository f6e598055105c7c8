package com.ixsafen.blazesdk.style.widgets

/** Whether a widget lays its items out in a row or a column. */
enum class BlazeViewType {
    HORIZONTAL_LIST, VERTICAL_LIST
}
