/*
 * Wraps a nullable total count and a nullable list of LanguageDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.languages

import com.squareup.moshi.Json

data class LanguageResponseDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<LanguageDto>?
)
