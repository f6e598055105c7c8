/*
 * Maps one lineup entry from JSON via Moshi, with the player nested as LineupPlayerDto.
 */
package com.weldaria.maker.repositories.remote.dto.players.lineups

import com.squareup.moshi.Json as FieldName

/**
 * formationPlace is read from the JSON key formationPlaceSecondary, so renaming either side
 * changes which value arrives.
 */
data class LineupItemDto(
    @FieldName(name = "id")
    val id: String?,
    @FieldName(name = "player")
    val player: LineupPlayerDto?,
    @FieldName(name = "position")
    val position: Int?,
    @FieldName(name = "shirtNumber")
    val shirtNumber: Int?,
    @FieldName(name = "formationPlaceSecondary")
    val formationPlace: Int?,
    @FieldName(name = "starting")
    val starting: Boolean?,
    @FieldName(name = "captain")
    val captain: Boolean?,
)
