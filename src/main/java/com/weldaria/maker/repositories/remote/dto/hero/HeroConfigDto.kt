package com.weldaria.maker.repositories.remote.dto.hero

import tq.k_2

/**
 * Unlike GalleryListDto, data here is nullable, so callers must handle null.
 */
data class HeroConfigDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<HeroItemDto>?
)
