/*
 * Moshi shape of a page listing, with a total count and a nullable page list.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class PageConfigInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<PageConfigDto>?
)
