/*
 * Holds four nullable color strings: a background and a text color, each in a plain form and an
 * active form.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class FootballStandingsFullDto(
    @Json(name = "activeBackgroundColor") val activeBackgroundColor: String?,
    @Json(name = "activeTextColor") val activeTextColor: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "textColor") val textColor: String?
)
