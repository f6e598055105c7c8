package com.weldaria.maker.repositories.remote.dto.sponsors

import com.squareup.moshi.Json

/**
 * A page of the sponsors of one format: total counts every match, data holds this page only.
 */
data class SponsorsListFilteredDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<SponsorDto>?
)
