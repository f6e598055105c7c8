/*
 * Describes one related content item as Moshi parses it from JSON, with ImageDto and CategoryDto
 * nested for the image and the main category. Every field is nullable, so any key may be absent.
 * publishedAt stays a raw string, and no date parsing happens here.
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.squareup.moshi.Json

data class RelatedContentDataDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "excerpt")
    val excerpt: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "mainCategory")
    val mainCategory: CategoryDto?,
    @Json(name = "totalImages")
    val totalImages: Int?,
    @Json(name = "publishedAt")
    val publishedAt: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "isStreaming")
    val isStreaming: Boolean?,
    @Json(name = "campaign")
    val campaign: String?,
)
