package com.weldaria.maker.repositories.remote.dto.search.galleries

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.squareup.moshi.Json

/**
 * Unlike the other fields, total has no @Json name and is a mutable var defaulting to 0. It stays 0
 * until code assigns it.
 */
data class GalleriesSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "totalImages") val totalImages: Int?,
    var total: Int = 0,
    @Json(name = "campaign") val campaign:String?
) : SearchInfoDto()
