package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import com.squareup.moshi.Json

/**
 * One external identity as a name and value pair; both may be null.
 */
data class ExternalIdentityDto(
    @Json(name = "name") val name: String?,
    @Json(name = "value") val value: String?
)
