package com.ixsafen.blazesdk.prefetch.models

/** How much of the coming items' media a player loads ahead. */
enum class BlazeCachingLevel {
    DEFAULT
}
