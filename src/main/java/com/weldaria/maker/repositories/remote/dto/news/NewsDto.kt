/*
 * Describes one news article as Moshi reads it from JSON, nesting the category, image, video, tag
 * and content-block DTOs from other packages. Every property is nullable, so an article with
 * missing keys still maps, with those fields set to null.
 */
package com.weldaria.maker.repositories.remote.dto.news

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.TagDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.squareup.moshi.Json

/**
 * Declared open rather than as a data class, so it can be subclassed, but it has no generated
 * equals, hashCode or copy.
 */
open class NewsDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "excerpt")
        val excerpt: String?,
        @Json(name = "exclusiveContent")
        val exclusiveContent: Boolean?,
        @Json(name = "mainCategory")
        val mainCategoryDto: CategoryDto?,
        @Json(name = "image")
        val image: ImageDto?,
        @Json(name = "publishedAt")
        val publishedAt: String?,
        @Json(name = "contentBlocks") val contentBlocks: List<ContentBlockDto>?,
        @Json(name = "video") val video: VideoDto?,
        @Json(name = "tags")
        val tags: List<TagDto>?,
        @Json(name = "author")
        val author: String?,
        @Json(name = "caption")
        val caption: String?,
        @Json(name = "webUrl")
        val webUrl: String?,
        @Json(name = "campaign")
        val campaign: String?
)
