package com.weldaria.maker.repositories.remote.dto.teams.competition

import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.squareup.moshi.Json

/**
 * A phase of an edition with its groups and gameweeks; every field is nullable.
 */
data class RoundDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "groups") val groups: List<GroupDto>?,
    @Json(name = "gameweeks") val gameweeks: List<GameweekDto>?,
    @Json(name = "currentGameweek") val currentGameweek: GameweekDto?
)
