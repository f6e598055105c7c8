/*
 * Holds the nationality object nested in the player payload, with Moshi-pinned key names.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json as JsonName

/**
 * Every field is nullable, so JSON nulls decode to null rather than failing.
 */
data class NationalityDto(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "code")
    val code: String?
)
