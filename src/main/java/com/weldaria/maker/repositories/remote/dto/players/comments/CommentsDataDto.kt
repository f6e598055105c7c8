/*
 * Maps one match commentary entry from JSON through Moshi, reusing the event type, period and
 * lineup player types from sibling packages; every field is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.comments

import com.weldaria.maker.repositories.remote.dto.players.events.EventsTypeDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.squareup.moshi.Json as JsonName

/**
 * Timing comes as separate minute and second integers plus a time string, and an entry can point
 * to a primary and a secondary lineup player.
 */
data class CommentsDataDto(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "type")
    val type: EventsTypeDto?,
    @JsonName(name = "period")
    val period: PeriodDto?,
    @JsonName(name = "relatedPlayer")
    val relatedPlayer: LineupPlayerDto?,
    @JsonName(name = "relatedPlayerSecondary")
    val relatedPlayerSecondary: LineupPlayerDto?,
    @JsonName(name = "minute")
    val minute: Int?,
    @JsonName(name = "second")
    val second: Int?,
    @JsonName(name = "time")
    val time: String?,
    @JsonName(name = "content")
    val content: String?
)
