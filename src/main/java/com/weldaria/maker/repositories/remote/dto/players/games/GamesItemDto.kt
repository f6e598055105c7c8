/*
 * Holds one game as Moshi decodes it from JSON. Each @Json name gives the key that is read into
 * its property. It nests season, competition, edition, group, gameweek, venue, both teams, period
 * and ticketing objects beside plain scores, the date and time strings, and venue area id and
 * name.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

import com.squareup.moshi.Json

/**
 * Every property is nullable and has no default, so callers must handle null for each one before
 * using it, the integer scores and the enabledLayout flag included.
 */
data class GamesItemDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "shortName")
    val shortName: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "season")
    val season: SeasonDto?,
    @Json(name = "competition")
    val competition: CompetitionDto?,
    @Json(name = "edition")
    val edition: EditionDto?,
    @Json(name = "group")
    val group: GroupDto?,
    @Json(name = "gameweek")
    val gameweek: GameweekDto?,
    @Json(name = "venue")
    val venue: VenueDto?,
    @Json(name = "homeTeam")
    val homeTeam: TeamGamesDto?,
    @Json(name = "awayTeam")
    val awayTeam: TeamGamesDto?,
    @Json(name = "homeScore")
    val homeScore: Int?,
    @Json(name = "awayScore")
    val awayScore: Int?,
    @Json(name = "period")
    val period: PeriodDto?,
    @Json(name = "enabledLayout")
    val enabledLayout: Boolean?,
    @Json(name = "date")
    val date: String?,
    @Json(name = "time")
    val time: String?,
    @Json(name = "ticketing")
    val ticketing: TicketingDto?,
    @Json(name = "venueAreaId")
    val venueAreaId: String?,
    @Json(name = "venueName")
    val venueName: String?
)
