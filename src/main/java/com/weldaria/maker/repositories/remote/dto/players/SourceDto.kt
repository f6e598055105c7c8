package com.weldaria.maker.repositories.remote.dto.players

import tq.k_2

data class SourceDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "source")
    val source: String?
) {
    /**
     * A null id or source prints as the text null.
     */
    override fun toString(): String {
        return "SourceDto(id=${this.id}, source=${this.source})"
    }
}
