/*
 * Holds a widget button as nullable raw strings mapped from JSON by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.squareup.moshi.Json

/**
 * Position, target and type are unchecked strings here.
 */
data class ButtonDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "page")
    val page: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "position")
    val position: String?,
    @Json(name = "target")
    val target: String?,
    @Json(name = "type")
    val type: String?
)
