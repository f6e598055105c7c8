/*
 * Maps one top-10 entry from JSON through Moshi, linking an id, a team and a player to a ranking
 * object.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable, so keys missing from the JSON decode as null.
 */
data class Top10ItemDto(

    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "team")
    val team: TeamDto?,
    @JsonName(name = "player")
    val player: PlayerDto?,
    @JsonName(name = "ranking")
    val ranking: Top10RankingDto?
)
