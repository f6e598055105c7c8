/*
 * Holds one video record parsed from JSON by Moshi, with each property bound to its JSON key
 * through @Json. Every property is nullable, so a null JSON value becomes null instead of failing
 * the parse, and callers must handle absent data.
 */
package com.weldaria.maker.repositories.remote.dto.video

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.squareup.moshi.Json

/**
 * The JSON key mainCategory is read into categoryDto, while contentBlocks and thumbnails reuse the
 * shared news and image DTO types.
 */
data class VideoDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,
    @Json(name = "excerpt")
    val excerpt: String?,
    @Json(name = "thumbnails")
    val thumbnails: ThumbnailsDto?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "isStreaming")
    val isStreaming: Boolean?,
    @Json(name = "mainCategory")
    val categoryDto: CategoryDto?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "publishedAt")
    val publishedAt: String?,
    @Json(name = "contentBlocks")
    val contentBlocks: List<ContentBlockDto>?,
    @Json(name = "webUrl")
    val webUrl: String?,
    @Json(name = "campaign")
    val campaign: String?
)
