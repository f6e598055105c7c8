package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Has the same fields as RalriVelBookTicketDto but is a separate type, so values are not
 * interchangeable.
 */
data class RalriVelGiveClubDto(
    @k_2(name = "enabled")
    val enabled: Boolean?,
    @k_2(name = "private")
    val `private`: Boolean?
)
