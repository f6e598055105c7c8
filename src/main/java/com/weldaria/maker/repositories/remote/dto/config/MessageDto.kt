/*
 * Holds one message in six languages, which Moshi maps from JSON keys that are two-letter language
 * codes.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class MessageDto(
    @Json(name = "es") val messageEs: String?,
    @Json(name = "en") val messageEn: String?,
    @Json(name = "fr") val messageFr: String?,
    @Json(name = "it") val messageIt: String?,
    @Json(name = "de") val messageDe: String?,
    @Json(name = "ca") val messageCa: String?,
)
