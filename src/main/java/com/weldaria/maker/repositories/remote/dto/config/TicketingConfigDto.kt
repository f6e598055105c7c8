/*
 * Carries one optional ticketing title, null when the JSON omits it.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class TicketingConfigDto(
    @Json(name = "title") val title: String?
)
