/*
 * Holds one language entry parsed by Moshi; each key maps to a nullable property, so callers must
 * handle any missing value.
 */
package com.weldaria.maker.repositories.remote.dto.languages

import com.squareup.moshi.Json

data class LanguageDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "locale")
    val locale: String?,
    @Json(name = "isoCode")
    val isoCode: String?,
    @Json(name = "direction")
    val direction: String?,
    @Json(name = "main")
    val main: Boolean?
)
