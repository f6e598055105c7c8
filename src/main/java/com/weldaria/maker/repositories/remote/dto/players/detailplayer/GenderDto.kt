/*
 * Holds the gender object nested in the player payload, with its key names pinned by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json as JsonName

/**
 * All three fields are nullable, so JSON nulls decode to null.
 */
data class GenderDto(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "type")
    val type: String?
)
