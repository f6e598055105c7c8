/*
 * Describes one edition of a competition: its season, parent competition and rounds, each a nested
 * object or list decoded on its own. current is a nullable Boolean, so callers must handle null
 * apart from false.
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.RoundDto
import com.squareup.moshi.Json

data class EditionByCompetitionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "current") val current: Boolean?,
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "rounds") val rounds: List<RoundDto>?,
)
