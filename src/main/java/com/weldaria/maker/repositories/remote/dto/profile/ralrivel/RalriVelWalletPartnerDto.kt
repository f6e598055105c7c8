package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * Same flags as RalriVelProfileDto plus method; any may be null.
 */
data class RalriVelWalletPartnerDto(
    @Json(name = "method")
    val method: String?,
    @Json(name = "enabled")
    val enabled: Boolean?,
    @Json(name = "private")
    val `private`: Boolean?
)
