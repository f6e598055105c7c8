package com.weldaria.maker.repositories.remote.dto.teams.competition

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.squareup.moshi.Json

/**
 * The round a gameweek belongs to; groups is null for rounds without groups.
 */
data class GameWeekRoundDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "groups") val groups: List<GroupDto>?
) {
    companion object {
        // Each access builds a fresh instance
        val mock: GameWeekRoundDto
            get() = GameWeekRoundDto("354c48b0-712d-4c1b-abb3-73623203d5c4", "Regular season", "league", listOf(GroupDto.mock))

        val emptyMock: GameWeekRoundDto
            get() = GameWeekRoundDto("", "", "", emptyList())
    }
}
