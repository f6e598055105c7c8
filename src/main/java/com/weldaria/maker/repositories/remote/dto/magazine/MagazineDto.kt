package com.weldaria.maker.repositories.remote.dto.magazine

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import tq.k_2

/**
 * Every field, nested category and image included, is nullable; check each before use.
 */
data class MagazineDto(
    @k_2(name = "category")
    val category: CategoryDto?,
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "image")
    val image: ImageDto?,
    @k_2(name = "title")
    val title: String?,
    @k_2(name = "url")
    val url: String?
)
