/*
 * Holds reaction settings from JSON: a status flag, a list of content strings and nested exclusive
 * settings.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppReactionsDto(
    @Json(name = "status") val status: Boolean?,
    @Json(name = "content") val content: List<String>?,
    @Json(name = "exclusive") val exclusive: AppReactionsExclusiveDto?
)
