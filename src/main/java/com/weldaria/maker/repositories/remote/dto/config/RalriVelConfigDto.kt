/*
 * Holds nullable info texts for a ticket number and a ticket PIN, read from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class RalriVelConfigDto(
    @Json(name = "ticketNumberInfoText") val ticketNumberInfoText: String?,
    @Json(name = "ticketPinInfoText") val ticketPinInfoText: String?
)
