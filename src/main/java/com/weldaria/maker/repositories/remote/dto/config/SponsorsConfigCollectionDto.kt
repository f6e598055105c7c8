/*
 * Groups sponsor strings under a category; the JSON key sponsors fills the property collection.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class SponsorsConfigCollectionDto(
    @Json(name = "category") val category: String?,
    @Json(name = "sponsors") val collection: List<String>?
)
