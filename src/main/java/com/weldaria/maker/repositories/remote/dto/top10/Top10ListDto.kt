/*
 * Groups top-10 entries from one JSON response into one list per statistic, such as goals, assists
 * or ball possession.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.squareup.moshi.Json as JsonName

/**
 * Each list is nullable, so a statistic missing from the JSON decodes as null, not as an empty
 * list.
 */
data class Top10ListDto(
    @JsonName(name = "goals") val goals: List<Top10ItemDto>?,
    @JsonName(name = "cleanSheets") val cleanSheets: List<Top10ItemDto>?,
    @JsonName(name = "assists") val assists: List<Top10ItemDto>?,
    @JsonName(name = "passes") val passes: List<Top10ItemDto>?,
    @JsonName(name = "timePlayed") val timePlayed: List<Top10ItemDto>?,
    @JsonName(name = "shots") val shots: List<Top10ItemDto>?,
    @JsonName(name = "wins") val wins: List<Top10ItemDto>?,
    @JsonName(name = "losses") val losses: List<Top10ItemDto>?,
    @JsonName(name = "ballPossession") val ballPossession: List<Top10ItemDto>?
)
