/*
 * Moshi-mapped wrapper pairing a total count with metadata entries, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class MetadataInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<MetadataDto>?
)
