package com.weldaria.maker.repositories.remote.dto.players

import tq.k_2

/**
 * Both fields may be null, and total is not checked against data.size.
 */
data class SquadDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<PlayerDto>?,
) {
    override fun toString(): String {
        return ("SquadDto(total=${this.total}, data=${this.data})")
    }
}
