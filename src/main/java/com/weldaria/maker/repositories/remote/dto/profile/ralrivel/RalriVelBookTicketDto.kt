/*
 * Holds the nullable enabled and private flags read from a bookTicket JSON object.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelBookTicketDto(
    @Json(name = "enabled")
    val enabled: Boolean?,
    @Json(name = "private")
    val `private`: Boolean?
)
