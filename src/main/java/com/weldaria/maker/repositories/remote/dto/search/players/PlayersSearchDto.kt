/*
 * Holds one player result from a search response, with Moshi binding each property to its @Json
 * key.
 */
package com.weldaria.maker.repositories.remote.dto.search.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.squareup.moshi.Json

/**
 * Unlike the nullable mapped fields, total is an unannotated mutable var that starts at 0.
 */
data class PlayersSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "image") val image: ImageDto?,
    var total: Int = 0
) : SearchInfoDto()
