/*
 * Moshi-mapped player record built from plain strings plus nested shared DTOs; every field is
 * nullable, so absent JSON keys decode to null and callers must check each one.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import com.squareup.moshi.Json

data class QuaviLorPlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "playerMaster") val playerMaster: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "image") val image: ImageDto?
)
