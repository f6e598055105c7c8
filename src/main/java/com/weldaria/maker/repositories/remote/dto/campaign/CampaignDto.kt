package com.weldaria.maker.repositories.remote.dto.campaign

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto

/**
 * A campaign: its name, when it runs and the sponsors it shows. Every field is nullable.
 */
data class CampaignDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "sponsors") val sponsors: List<SponsorDto>?
)
