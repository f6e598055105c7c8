/*
 * Holds one referee's id, name and nickname as Moshi reads them from JSON; each may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json as JsonName

data class RefereeItemDto(
    @JsonName(name = "id")
    val id: String?,

    @JsonName(name = "name")
    val name: String?,

    @JsonName(name = "nickname")
    val nickname: String?
)
