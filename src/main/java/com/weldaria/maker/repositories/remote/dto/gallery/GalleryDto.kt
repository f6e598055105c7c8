package com.weldaria.maker.repositories.remote.dto.gallery

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import tq.k_2

/**
 * Every field is nullable, so a missing key leaves null rather than a default; totalImages is
 * never checked against imageCollection's size.
 */
data class GalleryDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "title")
    val title: String?,
    @k_2(name = "slug")
    val slug: String?,
    @k_2(name = "exclusiveContent")
    val exclusiveContent: Boolean?,
    @k_2(name = "image")
    val image: ImageDto?,
    @k_2(name = "mainCategory")
    val categoryDto: CategoryDto?, // The JSON key mainCategory is mapped onto categoryDto.
    @k_2(name = "publishedAt")
    val publishedAt: String?,
    @k_2(name = "totalImages")
    val totalImages: Int?,
    @k_2(name = "imageCollection")
    val imageCollection: List<ImageDto>?,
    @k_2(name = "webUrl")
    val webUrl: String?,
    @k_2(name = "campaign")
    val campaign: String?,
)
