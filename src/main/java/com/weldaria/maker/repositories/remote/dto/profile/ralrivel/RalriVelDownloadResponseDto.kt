/*
 * Wraps the single nullable url string of a Moshi-parsed JSON response.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelDownloadResponseDto(
    @Json(name = "url")
    val url: String?
)
