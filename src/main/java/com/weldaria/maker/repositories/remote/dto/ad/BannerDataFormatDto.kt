package com.weldaria.maker.repositories.remote.dto.ad

import com.weldaria.maker.repositories.remote.dto.ImageDto
import tq.k_2

/**
 * Both format and image are nullable, so an entry may lack either one.
 */
data class BannerDataFormatDto(
    @k_2(name = "format") val format: String?,
    @k_2(name = "image") val image: ImageDto?
)
