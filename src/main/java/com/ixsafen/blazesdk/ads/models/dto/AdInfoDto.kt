package com.ixsafen.blazesdk.ads.models.dto

/** The ad settings the server attaches to stories; this app's build shows no ads. */
data class AdInfoDto(
    val type: String?,
    val path: String?,
)
