/*
 * Holds one page of metadata from JSON: a total count and its items, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.metadata

import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.squareup.moshi.Json

data class MetadataListDto(
        @Json(name = "total")
        val total: Int?,
        @Json(name = "data")
        val data: List<MetadataDto>?
)
