package com.weldaria.maker.repositories.remote.dto.config

import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import tq.k_2

/**
 * Nothing here ties the type string to which of page, url or content is set.
 */
data class ElementDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "type") val type: String?,
    @k_2(name = "page") val page: PageConfigDto?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "target") val target: String?,
    @k_2(name = "entity") val entity: String?,
    @k_2(name = "content") val content: ContentDto?
)
