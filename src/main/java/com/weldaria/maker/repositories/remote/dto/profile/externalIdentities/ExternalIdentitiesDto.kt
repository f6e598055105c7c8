package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import com.squareup.moshi.Json

/**
 * The application's external identities; a missing list decodes to null.
 */
data class ExternalIdentitiesDto(
    @Json(name = "identities") val identities: List<ExternalIdentityDto>?
)
