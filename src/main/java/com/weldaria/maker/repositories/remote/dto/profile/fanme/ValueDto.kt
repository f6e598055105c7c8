/*
 * Wraps one nullable string, read from or written to JSON key value.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class ValueDto(
    @Json(name = "value") val value: String?
)
