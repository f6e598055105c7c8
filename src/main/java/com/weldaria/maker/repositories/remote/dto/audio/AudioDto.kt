package com.weldaria.maker.repositories.remote.dto.audio

import com.squareup.moshi.Json

/**
 * An audio file of a content block or a data module; the fields of app's Audio model, all nullable.
 */
data class AudioDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "fileName")
    val fileName: String?,
    @Json(name = "format")
    val format: String?
)
