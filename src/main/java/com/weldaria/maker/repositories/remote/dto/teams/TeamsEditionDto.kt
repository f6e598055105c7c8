package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

/**
 * One page of the teams of an edition; total is not checked against the size of data.
 */
data class TeamsEditionDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TeamEditionDto>?
)
