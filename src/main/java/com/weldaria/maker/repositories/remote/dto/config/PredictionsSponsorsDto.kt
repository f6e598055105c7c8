/*
 * Moshi-parsed predictions sponsor settings; active, collection and format are all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class PredictionsSponsorsDto(
    @Json(name = "active")
    val active: Boolean?,
    @Json(name = "collection")
    val collection: List<String>?,
    @Json(name = "format")
    val format: String?
)
