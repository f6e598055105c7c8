/*
 * Moshi model for one row of a classification table. It holds the team, its gameweek, group,
 * qualification and caption objects, and the season tallies. Every field is nullable, so code that
 * reads it must handle missing values.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import com.squareup.moshi.Json

/**
 * points is a Float while the other tallies are Int; goalDifference is stored as sent, not
 * computed from goalsFor and goalsAgainst.
 */
data class ClassificationItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "qualify") val qualify: QualifyDto?,
    @Json(name = "qualifyMethod") val qualifyMethod: QualifyDto?,
    @Json(name = "caption") val caption: CaptionDto?,
    @Json(name = "team") val team: TeamGamesDto?,
    @Json(name = "played") val played: Int?,
    @Json(name = "points") val points: Float?,
    @Json(name = "won") val won: Int?,
    @Json(name = "drawn") val drawn: Int?,
    @Json(name = "lost") val lost: Int?,
    @Json(name = "goalsFor") val goalsFor: Int?,
    @Json(name = "goalsAgainst") val goalsAgainst: Int?,
    @Json(name = "goalDifference") val goalDifference: Int?,
    @Json(name = "position") val position: Int?,
    @Json(name = "previousPosition") val previousPosition: Int?
)
