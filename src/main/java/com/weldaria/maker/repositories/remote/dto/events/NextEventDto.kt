package com.weldaria.maker.repositories.remote.dto.events

import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import tq.k_2

/**
 * Dates stay raw strings with nothing parsed here. beginDate/endDate and date/time are separate
 * fields, and venue and venueName overlap, with nothing keeping either pair consistent.
 */
data class NextEventDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "title")
    val title: String?,
    @k_2(name = "excerpt")
    val excerpt: String?,
    @k_2(name = "beginDate")
    val beginDate: String?,
    @k_2(name = "endDate")
    val endDate: String?,
    @k_2(name = "place")
    val place: String?,
    @k_2(name = "eventType")
    val eventType: EventTypeDto?,
    @k_2(name = "date")
    val date: String?,
    @k_2(name = "time")
    val time: String?,
    @k_2(name = "venue")
    val venue: VenueDto?,
    @k_2(name = "venueName")
    val venueName: String?,
    @k_2(name = "awayTeam")
    val awayTeam: TeamGamesDto?,
    @k_2(name = "homeTeam")
    val homeTeam: TeamGamesDto?,
)
