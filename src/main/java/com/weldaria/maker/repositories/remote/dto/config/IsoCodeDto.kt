/*
 * Wraps one nullable ISO code string, read from config JSON under the key iso.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName

data class IsoCodeDto(
    @JsonName(name = "iso") val iso: String?
)
