/*
 * Moshi decodes one element: the id, type, url, target and entity strings, a nested PageConfigDto
 * under page and a ContentDto under content, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.squareup.moshi.Json

data class ElementDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "page") val page: PageConfigDto?,
    @Json(name = "url") val url: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "entity") val entity: String?,
    @Json(name = "content") val content: ContentDto?
)
