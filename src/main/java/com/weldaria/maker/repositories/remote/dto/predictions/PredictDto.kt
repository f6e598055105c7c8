/*
 * Body for a score prediction; userId is mutable and defaults to null.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

data class PredictDto(
    var userId: String? = null,
    val homeScore : Int,
    val awayScore : Int
)
