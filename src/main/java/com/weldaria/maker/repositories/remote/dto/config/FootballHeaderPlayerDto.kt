/*
 * Carries seven nullable color strings for a football player header: link, name, number, position,
 * social, stat title and stat value. Each JSON key matches its property name.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class FootballHeaderPlayerDto(
    @Json(name = "linkColor") val linkColor: String?,
    @Json(name = "nameColor") val nameColor: String?,
    @Json(name = "numberColor") val numberColor: String?,
    @Json(name = "positionColor") val positionColor: String?,
    @Json(name = "socialColor") val socialColor: String?,
    @Json(name = "statTitleColor") val statTitleColor: String?,
    @Json(name = "statValueColor") val statValueColor: String?
)
