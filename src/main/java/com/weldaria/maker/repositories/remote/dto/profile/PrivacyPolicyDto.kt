/*
 * Holds a policy version, split into minor and major numbers, along with its description and
 * content text.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class PrivacyPolicyDto(
    @Json(name = "minor")
    val minor: Int?,
    @Json(name = "major")
    val major: Int?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "content")
    val content: String?
)
