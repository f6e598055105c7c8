/*
 * Describes one match as decoded from a JSON response with Moshi. Each constructor property
 * carries an @Json key naming the field it reads, and nested objects are handed to their own DTO
 * classes for decoding. Nothing here converts or checks values, so they stay as the payload gives
 * them.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsDataDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketingDto
import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key that is missing or null decodes to null instead of failing,
 * and callers must handle null for each field. Scores arrive as Int while attendance stays a
 * String, and date and time are kept as separate unparsed strings. Venue data appears twice, as a
 * nested venue object and as the flat venueAreaId and venueName. winnerTeam reuses the same
 * TeamMatchDto type as the two sides.
 */
data class MatchDto (
    @Json(name = "id") val id: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "edition") val edition: EditionDto?,
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "homeTeam") val homeTeam: TeamMatchDto?,
    @Json(name = "awayTeam") val awayTeam: TeamMatchDto?,
    @Json(name = "winnerTeam") val winnerTeam: TeamMatchDto?,

    @Json(name = "homeScore") val homeScore: Int?,
    @Json(name = "awayScore") val awayScore: Int?,
    @Json(name = "homeFormation") val homeFormation: String?,
    @Json(name = "awayFormation") val awayFormation: String?,
    @Json(name = "period") val period: PeriodDto?,
    @Json(name = "enabledLayout") val enabledLayout: Boolean?,
    @Json(name = "date") val date: String?,
    @Json(name = "time") val time: String?,

    @Json(name = "referees") val referees: List<RefereesDto>?,
    @Json(name = "broadcasters") val broadcasters: List<BroadcastersDto>?,

    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "attendance") val attendance: String?,

    @Json(name= "homeScorers") val homeScorers: List<EventsDataDto>?,
    @Json(name= "awayScorers") val awayScorers: List<EventsDataDto>?,

    @Json(name = "ticketing") val ticketing: TicketingDto?,
    @Json(name = "venueAreaId") val venueAreaId: String?,
    @Json(name = "venueName") val venueName: String?,
    @Json(name = "wscTags") val wscTags: List<String>?
)
