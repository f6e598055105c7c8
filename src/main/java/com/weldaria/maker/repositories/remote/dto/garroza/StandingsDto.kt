package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json

/**
 * Every field is nullable and taken as sent. goalDifference is read, not computed here; with 40
 * goals for and 25 against it would read 15. Points is a Float while the match counts are Int.
 * qualify and qualifyMethod share QualifyDto but come from separate keys.
 */
public data class StandingsDto(
    /** 	Id of the standing. */
    @Json(name = "id")
    val id: String?,
    @Json(name = "group")
    val group: GroupDto?,
    /** 	The team to which this data object belongs to. */
    @Json(name = "team")
    val team: TeamMatchDto?,
    /** 	Matches played in the standing. */
    @Json(name = "played")
    val played: Int?,
    /** 	Points in the standing. */
    @Json(name = "points")
    val points: Float?,
    /** 	Games won in the standings. */
    @Json(name = "won")
    val won: Int?,
    /** 	Games drawn in the standings. */
    @Json(name = "drawn")
    val drawn: Int?,
    /** 	Games lost in the standings. */
    @Json(name = "lost")
    val lost: Int?,
    /** 	Goals for in the standings. */
    @Json(name = "goalsFor")
    val goalsFor: Int?,
    /** 	Goals against in the standings. */
    @Json(name = "goalsAgainst")
    val goalsAgainst: Int?,
    /** 	Goal difference in the standings.(Goals scored minus goals conceded) */
    @Json(name = "goalDifference")
    val goalDifference: Int?,
    /** 	Position in the standings. */
    @Json(name = "position")
    val position: Int?,
    /** 	Previous position of the team in the standing. */
    @Json(name = "previousPosition")
    val previousPosition: Int?,
    @Json(name = "qualify")
    val qualify: QualifyDto?,
    @Json(name = "qualifyMethod")
    val qualifyMethod: QualifyDto?,
    @Json(name = "caption")
    val caption: CaptionDto?,
)
