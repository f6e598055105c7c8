/*
 * Lists club entries; total comes from the payload and may differ from the size of data.
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.squareup.moshi.Json

data class ClubsListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<ClubsItemDto>?,
)
