package com.weldaria.maker.repositories.remote.dto.search.galleries

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import tq.k_2

/**
 * Unlike the other fields, total has no k_2 name and is a mutable var defaulting to 0. It stays 0
 * until code assigns it.
 */
data class GalleriesSearchDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "publishedAt") val publishedAt: String?,
    @k_2(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "totalImages") val totalImages: Int?,
    var total: Int = 0,
    @k_2(name = "campaign") val campaign:String?
) : SearchInfoDto()
