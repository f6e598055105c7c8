/*
 * A JSON wrapper that pairs a total with a list of StreetTypeDto. Either field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class StreetTypesListDto(
    @Json(name="total")
    val total: Int?,
    @Json(name= "data")
    val data: List<StreetTypeDto>?
)
