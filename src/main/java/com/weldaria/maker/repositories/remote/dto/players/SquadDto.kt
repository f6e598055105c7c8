/*
 * Wraps a nullable list of players with a nullable total, read from the "total" and "data" keys.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

data class SquadDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<PlayerDto>?,
) {
    override fun toString(): String {
        return ("SquadDto(total=${this.total}, data=${this.data})")
    }
}
