/*
 * Moshi model for the nested player object, with keys set by @Json names; every property is
 * nullable, so absent keys decode to null.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import com.squareup.moshi.Json

/**
 * playerMaster stays a raw string, and position reuses the PositionDto shape that PlayerDto also
 * uses directly.
 */
data class PlayerNameDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "playerMaster") val playerMaster: String?,
    @Json(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @Json(name = "slug") val slug: String?
)
