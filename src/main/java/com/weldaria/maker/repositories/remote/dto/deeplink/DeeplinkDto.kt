/*
 * Moshi-mapped payload carrying a single scope URL, which may be null.
 */
package com.weldaria.maker.repositories.remote.dto.deeplink

import com.squareup.moshi.Json

data class DeeplinkDto(
    @Json(name = "scopeUrl")
    val scopeUrl: String?
)
