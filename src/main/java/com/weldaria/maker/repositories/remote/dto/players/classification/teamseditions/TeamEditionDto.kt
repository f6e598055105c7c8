/*
 * Maps a team edition from JSON through Moshi, nesting the season and competition types from the
 * games package with the group type from this package; every field is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.squareup.moshi.Json as JsonName

data class TeamEditionDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "season") val season: SeasonDto?,
    @JsonName(name = "competition") val competition: CompetitionDto?,
    @JsonName(name = "group") val group: GroupDto?
)
