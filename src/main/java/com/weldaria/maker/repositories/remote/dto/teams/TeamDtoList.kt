/*
 * Wraps a team list; non-null data means a missing "data" key fails parsing.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

data class TeamDtoList(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TeamDto>,
)
