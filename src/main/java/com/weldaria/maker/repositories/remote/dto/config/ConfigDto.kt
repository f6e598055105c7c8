/*
 * Carries display options whose snake-case JSON keys are kept as the property names.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ConfigDto(
    @Json(name = "show_rrss") val show_rrss: Boolean?,
    @Json(name = "hide_title") val hide_title: Boolean?,
    @Json(name = "distribution") val distribution: String?
)
