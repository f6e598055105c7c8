/*
 * Carries one navigation entry read from JSON, where every field is a nullable string, so any key
 * left out simply becomes null.
 */
package com.weldaria.maker.repositories.remote.dto.navigation

import com.squareup.moshi.Json

data class DataCollectionDto(
        @Json(name = "id") val id: String?,
        @Json(name = "body") val body: String?,
        @Json(name = "header") val header: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "page") val page: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "source") val source: String?,
        @Json(name = "target") val target: String?
)
