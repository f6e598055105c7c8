/*
 * Holds two store color strings from JSON; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class StoreDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "titleColor") val titleColor: String?,
)
