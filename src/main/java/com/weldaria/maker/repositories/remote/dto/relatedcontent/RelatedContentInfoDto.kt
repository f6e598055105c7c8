/*
 * total is read from the JSON as sent and is not computed from the size of data.
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.squareup.moshi.Json

data class RelatedContentInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<RelatedContentDto>?
)
