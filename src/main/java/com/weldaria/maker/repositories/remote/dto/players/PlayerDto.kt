/*
 * Models one player as Moshi decodes it, with each JSON key mapped through @Json; every property
 * is nullable, so a missing key becomes null instead of failing the parse.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json

/**
 * The JSON key "player" lands in playerName, a nested object that repeats id, name, nickname,
 * image and slug. Because stats is typed Any?, Moshi yields plain maps, lists, strings, numbers or
 * booleans for it. squads nests further PlayerDto entries of this same shape.
 */
data class PlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "player") val playerName: PlayerNameDto?,
    @Json(name = "shirtNumber") val shirtNumber: Int?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "role") val role: RoleDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "imageMainUrl") val imageMainUrl: String?,
    @Json(name = "stats") val stats: Any?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "teamShieldUrl") val teamShieldUrl: String?,
    @Json(name = "nationality") val nationality: NationalityDto?,
    @Json(name = "team") val team: TeamMatchDto?,
    @Json(name = "isClickable") val isClickable: Boolean?,
    @Json(name = "squads") val squads: List<PlayerDto>?,
    @Json(name = "editions") val editions: List<EditionByCompetitionDto>?
)
