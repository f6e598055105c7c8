/*
 * Holds one gallery as read from JSON with Moshi: its id, title, slug, cover image, main category,
 * publish time, image count and image list, web link and campaign. Every field is nullable, so any
 * reader has to handle each one being missing.
 */
package com.weldaria.maker.repositories.remote.dto.gallery

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.squareup.moshi.Json

/**
 * totalImages and imageCollection are separate fields, and nothing here ties the count to the list
 * size.
 */
data class GalleryDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "mainCategory")
    val categoryDto: CategoryDto?, // The JSON key mainCategory is mapped onto categoryDto.
    @Json(name = "publishedAt")
    val publishedAt: String?,
    @Json(name = "totalImages")
    val totalImages: Int?,
    @Json(name = "imageCollection")
    val imageCollection: List<ImageDto>?,
    @Json(name = "webUrl")
    val webUrl: String?,
    @Json(name = "campaign")
    val campaign: String?,
)
