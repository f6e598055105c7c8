package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import tq.k_2

/**
 * Image, title and page are each optional; check the nested page for null.
 */
data class ServicesDto(
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "page") val page: PageTypeDto?
)
