package com.weldaria.maker.repositories.remote.dto.ad

import com.weldaria.maker.repositories.remote.dto.ImageDto
import tq.k_2

/**
 * Image, title and subtitle are each nullable and may be absent independently.
 */
data class ModalAdDataDto(
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "subtitle") val subtitle: String?
)
