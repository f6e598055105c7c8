package com.weldaria.maker.repositories.remote.dto.gallery

import tq.k_2

/**
 * data is non-null while total is nullable; total need not equal data.size.
 */
data class GalleryListDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<GalleryDto>,
)
