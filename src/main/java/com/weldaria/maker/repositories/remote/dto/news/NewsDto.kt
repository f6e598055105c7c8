package com.weldaria.maker.repositories.remote.dto.news

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.TagDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import tq.k_2

/**
 * Open, so subclasses can extend it. Every field is nullable, so callers must handle null title,
 * image or date.
 */
open class NewsDto(
        @k_2(name = "id")
        val id: String?,
        @k_2(name = "title")
        val title: String?,
        @k_2(name = "excerpt")
        val excerpt: String?,
        @k_2(name = "exclusiveContent")
        val exclusiveContent: Boolean?,
        @k_2(name = "mainCategory")
        val mainCategoryDto: CategoryDto?,
        @k_2(name = "image")
        val image: ImageDto?,
        @k_2(name = "publishedAt")
        val publishedAt: String?,
        @k_2(name = "contentBlocks") val contentBlocks: List<ContentBlockDto>?,
        @k_2(name = "video") val video: VideoDto?,
        @k_2(name = "tags")
        val tags: List<TagDto>?,
        @k_2(name = "author")
        val author: String?,
        @k_2(name = "caption")
        val caption: String?,
        @k_2(name = "webUrl")
        val webUrl: String?,
        @k_2(name = "campaign")
        val campaign: String?
)
