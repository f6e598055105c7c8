/*
 * Holds one colour string each for the news background, category, date, title and description, and
 * Moshi sets absent keys to null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class NewsDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "titleColor") val titleColor: String?,
    @Json(name = "descriptionColor") val descriptionColor: String?
)
