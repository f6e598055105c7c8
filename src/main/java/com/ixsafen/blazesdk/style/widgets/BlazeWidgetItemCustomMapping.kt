package com.ixsafen.blazesdk.style.widgets

/** Picks the items whose entities hold [key] with [value], for per-item style overrides. */
data class BlazeWidgetItemCustomMapping(val key: String, val value: String)
