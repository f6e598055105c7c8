/*
 * Carries five nullable strings that Moshi reads from same-named JSON keys; any missing or null
 * key leaves that field null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class VideoDto(
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "titleColor") val titleColor: String?,
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "playBackgroundColor") val playBackgroundColor: String?
)
