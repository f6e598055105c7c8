/*
 * Moshi maps top bar color strings from JSON into this class; each field is nullable, so missing
 * keys become null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class TopBarDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "borderBottomColor") val borderBottomColor: String?,
    @Json(name = "iconColor") val iconColor: String?,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "arrowColor") val arrowColor: String?,
)
