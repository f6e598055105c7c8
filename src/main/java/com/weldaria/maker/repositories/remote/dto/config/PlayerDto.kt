/*
 * Carries the player view's color settings parsed by Moshi from remote config JSON, each key
 * matching its property name.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * All eight properties are nullable Strings, so an absent key yields null.
 */
data class PlayerDto(
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "imageBackgroundColor")
    val imageBackgroundColor: String?,
    @Json(name = "nameColor")
    val nameColor: String?,
    @Json(name = "numberBackgroundColor")
    val numberBackgroundColor: String?,
    @Json(name = "numberColor")
    val numberColor: String?,
    @Json(name = "positionColor")
    val positionColor: String?,
    @Json(name = "statTitleColor")
    val statTitleColor: String?,
    @Json(name = "statValueColor")
    val statValueColor: String?
)
