package com.weldaria.maker.repositories.remote.dto.stadium

import tq.k_2

/**
 * enabled is a nullable Boolean, so null is distinct from false here.
 */
data class MapLocationDto(
    @k_2(name = "enabled") val enabled: Boolean?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "iframe") val iframe: String?
)
