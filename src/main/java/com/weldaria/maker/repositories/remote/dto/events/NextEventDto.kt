/*
 * Moshi-mapped upcoming event, where each JSON key maps onto the property of the same name. Every
 * property is nullable, so the type itself lets any field be absent or null. Nested values reuse
 * EventTypeDto, VenueDto and TeamGamesDto.
 */
package com.weldaria.maker.repositories.remote.dto.events

import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import com.squareup.moshi.Json

/**
 * The mock shows the intended formats: beginDate and endDate are offset ISO timestamps, date is a
 * plain day, and time is a full UTC timestamp.
 */
data class NextEventDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "excerpt")
    val excerpt: String?,
    @Json(name = "beginDate")
    val beginDate: String?,
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "place")
    val place: String?,
    @Json(name = "eventType")
    val eventType: EventTypeDto?,
    @Json(name = "date")
    val date: String?,
    @Json(name = "time")
    val time: String?,
    @Json(name = "venue")
    val venue: VenueDto?,
    @Json(name = "venueName")
    val venueName: String?,
    @Json(name = "awayTeam")
    val awayTeam: TeamGamesDto?,
    @Json(name = "homeTeam")
    val homeTeam: TeamGamesDto?,
)
