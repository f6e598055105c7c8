/*
 * Models one match event decoded by Moshi from JSON; each @Json name fixes the wire key, so Kotlin
 * properties can be renamed without changing parsing.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.weldaria.maker.repositories.remote.dto.players.PlayerNameDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json

/**
 * All fields are nullable, so an absent key decodes to null; type and qualificationType reuse the
 * EventsTypeDto shape.
 */
data class EventsDataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: EventsTypeDto?,
    @Json(name = "qualificationType") val qualificationType: EventsTypeDto?,
    @Json(name = "team") val team: TeamMatchDto?,
    @Json(name = "relatedPlayer") val relatedPlayer: LineupPlayerDto?,
    @Json(name = "player") val player: PlayerNameDto?,
    @Json(name = "period") val period: PeriodDto?,
    @Json(name = "minute") val minute: Int?,
    @Json(name = "second") val second: Int?,
)
