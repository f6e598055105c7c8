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
import tq.k_2

/**
 * Every property is nullable with no default, so each must be passed explicitly when constructing
 * one, and readers must allow for null in every field. A null score is distinct from zero, and a
 * null list is distinct from an empty one. Date, time and attendance stay as raw strings, with no
 * parsing or validation here. Venue appears both as a nested object and as separate id and name
 * fields.
 */
data class MatchDto (
    @k_2(name = "id") val id: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "season") val season: SeasonDto?,
    @k_2(name = "competition") val competition: CompetitionDto?,
    @k_2(name = "edition") val edition: EditionDto?,
    @k_2(name = "gameweek") val gameweek: GameweekDto?,
    @k_2(name = "group") val group: GroupDto?,
    @k_2(name = "venue") val venue: VenueDto?,
    @k_2(name = "homeTeam") val homeTeam: TeamMatchDto?,
    @k_2(name = "awayTeam") val awayTeam: TeamMatchDto?,
    @k_2(name = "winnerTeam") val winnerTeam: TeamMatchDto?,

    @k_2(name = "homeScore") val homeScore: Int?,
    @k_2(name = "awayScore") val awayScore: Int?,
    @k_2(name = "homeFormation") val homeFormation: String?,
    @k_2(name = "awayFormation") val awayFormation: String?,
    @k_2(name = "period") val period: PeriodDto?,
    @k_2(name = "enabledLayout") val enabledLayout: Boolean?,
    @k_2(name = "date") val date: String?,
    @k_2(name = "time") val time: String?,

    @k_2(name = "referees") val referees: List<RefereesDto>?,
    @k_2(name = "broadcasters") val broadcasters: List<BroadcastersDto>?,

    @k_2(name = "name") val name: String?,
    @k_2(name = "shortName") val shortName: String?,
    @k_2(name = "attendance") val attendance: String?,

    @k_2(name= "homeScorers") val homeScorers: List<EventsDataDto>?,
    @k_2(name= "awayScorers") val awayScorers: List<EventsDataDto>?,

    @k_2(name = "ticketing") val ticketing: TicketingDto?,
    @k_2(name = "venueAreaId") val venueAreaId: String?,
    @k_2(name = "venueName") val venueName: String?,
    @k_2(name = "wscTags") val wscTags: List<String>?
)
