package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * Has the same fields as RalriVelBookTicketDto but is a separate type, so values are not
 * interchangeable.
 */
data class RalriVelGiveClubDto(
    @Json(name = "enabled")
    val enabled: Boolean?,
    @Json(name = "private")
    val `private`: Boolean?
)
