/*
 * Holds navigation options from remote JSON. Design and logoFormat stay raw strings, while the
 * other fields are nested config objects.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppNavigationDto(
    @Json(name = "design") val design: String?,
    @Json(name = "search") val search: BooleanConfigDto?,
    @Json(name = "login") val login: BooleanConfigDto?,
    @Json(name = "rrss") val rrss: BooleanConfigDto?,
    @Json(name = "sponsors") val sponsors: SponsorsConfigDto?,
    @Json(name = "logoFormat") val logoFormat: String?
)
