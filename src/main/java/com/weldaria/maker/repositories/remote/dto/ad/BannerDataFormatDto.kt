/*
 * Pairs one banner format label with its image, both nullable, as listed in
 * BannerAdDataDto.formats.
 */
package com.weldaria.maker.repositories.remote.dto.ad

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class BannerDataFormatDto(
    @Json(name = "format") val format: String?,
    @Json(name = "image") val image: ImageDto?
)
