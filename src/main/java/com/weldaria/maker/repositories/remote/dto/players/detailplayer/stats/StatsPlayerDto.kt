/*
 * Moshi model of one stats entry that ties a team and an edition to their stats.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats

import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json

data class StatsPlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "team") val team: TeamMatchDto?,
    @Json(name = "edition") val edition: EditionDto?,
    @Json(name = "stats") val stats: Any?
)
