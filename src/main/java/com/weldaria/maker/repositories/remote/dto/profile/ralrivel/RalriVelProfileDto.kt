package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Both flags are nullable; backticks let the keyword private name a property.
 */
data class RalriVelProfileDto(
    @k_2(name = "enabled")
    val enabled: Boolean?,
    @k_2(name = "private")
    val `private`: Boolean?
)
