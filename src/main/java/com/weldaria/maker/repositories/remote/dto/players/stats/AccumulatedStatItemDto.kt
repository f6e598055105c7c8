/*
 * Moshi maps one accumulated stats entry into this record: an id, a team and a stats payload typed
 * only as Any?.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json

data class AccumulatedStatItemDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "team")
    val team: TeamMatchDto?,
    @Json(name = "stats")
    val stats: Any?,
) {
    companion object {
        /**
         * The third argument is positional, so the empty string goes to stats.
         */
        fun getMock() = AccumulatedStatItemDto(
            id = "1",
            team = TeamMatchDto.getTeamMatchDtoMock(),
            ""
        )
    }
}
