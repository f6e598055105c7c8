/*
 * Holds one video hit from a search response, mapped by Moshi from the JSON keys named in each
 * @Json annotation; all JSON-mapped fields are nullable, so absent keys decode to null.
 */
package com.weldaria.maker.repositories.remote.dto.search.videos

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.squareup.moshi.Json

/**
 * Only total is a var with a default of 0, so callers can set it after decoding.
 */
data class VideosSearchDto(

    @Json(name = "id")
    val id: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,

    @Json(name = "slug")
    val slug: String?,

    @Json(name = "publishedAt")
    val publishedAt: String?,

    @Json(name = "mainCategory")
    val mainCategoryDto: CategoryDto?,

    @Json(name = "image")
    val image: ImageDto?,

    @Json(name = "categories")
    val categories: List<String>?,

    @Json(name = "tags")
    val tags: List<String>?,

    var total: Int = 0,

    @Json(name = "campaign")
    val campaign: String?

) : SearchInfoDto()
