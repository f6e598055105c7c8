/*
 * message is non-nullable, so Moshi rejects a payload that lacks it.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class TranslationDto(
    @Json(name = "message") val message: String,
)
