package com.ixsafen.blazesdk.data_source

/** The order the server returns items in; [value] is its wire name. */
enum class BlazeOrderType(val value: String)
