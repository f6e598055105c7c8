/*
 * Holds one news result from a search response, with Moshi binding each property to the JSON key
 * named in its @Json annotation.
 */
package com.weldaria.maker.repositories.remote.dto.search.news

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.squareup.moshi.Json

/**
 * Every mapped field is nullable, so any of them can be null; total is a mutable var that starts
 * at 0 and can be changed after parsing.
 */
data class NewsSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?,
    var total: Int = 0,
    @Json(name = "campaign") val campaign: String?
) : SearchInfoDto()
