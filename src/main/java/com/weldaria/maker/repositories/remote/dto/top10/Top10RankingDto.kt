/*
 * Pairs a nullable statistic value with a nullable ranking number, both decoded by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.squareup.moshi.Json as JsonName

data class Top10RankingDto(

    @JsonName(name = "value")
    val value: Int?,
    @JsonName(name = "ranking")
    val ranking: Int?
)
