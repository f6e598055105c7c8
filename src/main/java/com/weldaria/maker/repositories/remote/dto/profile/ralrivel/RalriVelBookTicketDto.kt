package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Backticks let the keyword private serve as the property name here.
 */
data class RalriVelBookTicketDto(
    @k_2(name = "enabled")
    val enabled: Boolean?,
    @k_2(name = "private")
    val `private`: Boolean?
)
