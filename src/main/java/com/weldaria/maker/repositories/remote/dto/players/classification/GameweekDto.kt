/*
 * Moshi model for a gameweek that carries its round, with two ready-made sample instances.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.weldaria.maker.repositories.remote.dto.teams.competition.GameWeekRoundDto
import com.squareup.moshi.Json

/**
 * current marks whether this is the active gameweek; every field may be null.
 */
data class GameweekDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "week") val week: Int?,
    @Json(name = "current") val current: Boolean?,
    @Json(name = "round") val round: GameWeekRoundDto?
) {

    /**
     * Both samples are getters, so each read builds a new object.
     */
    companion object {
        /**
         * Matchday 8 sample that nests the round's own mock.
         */
        val mock
            get() = GameweekDto(
                id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
                name = "Matchday 8",
                shortName = "M8",
                week = 8,
                current = true,
                round = GameWeekRoundDto.mock
            )

        /**
         * Blanks the text fields and uses the empty round mock, but keeps week 8 and current true.
         */
        val emptyMock
            get() = GameweekDto(
                id = "",
                name = "",
                shortName = "",
                week = 8,
                current = true,
                round = GameWeekRoundDto.emptyMock
            )
    }
}
