/*
 * Moshi maps the JSON "currency" key here; absent or null gives null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class UnitsDto(
    @Json(name = "currency") val currency: String?
)
