/*
 * Holds gallery search results as a nullable total and a nullable list of matches.
 */
package com.weldaria.maker.repositories.remote.dto.search.galleries

import com.squareup.moshi.Json

data class GalleriesSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GalleriesSearchDto>?
)
