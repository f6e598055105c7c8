/*
 * Wraps one related entry with its id, target entity and publish time, and nests the item details
 * under "data".
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.squareup.moshi.Json

data class RelatedContentDto(
    @Json(name = "id") val id: String?,
    @Json(name = "targetEntity") val targetEntity: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "data") val data: RelatedContentDataDto?
)
