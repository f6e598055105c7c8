package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import tq.k_2

/**
 * date stays a raw String; no parsing or format is enforced here.
 */
data class SpecialEventsDto(
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "description") val description: String?,
    @k_2(name = "date") val date: String?,
    @k_2(name = "page") val page: PageTypeDto?
)
