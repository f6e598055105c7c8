/*
 * Holds a single flag that Moshi reads from the JSON key "active".
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class BooleanConfigDto(
    @Json(name = "active") val active: Boolean
)
