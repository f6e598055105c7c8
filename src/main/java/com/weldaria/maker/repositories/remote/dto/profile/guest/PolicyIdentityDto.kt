/*
 * Records an accepted policy version and its acceptance date; defaults of zero and empty string
 * give a no-argument constructor.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class PolicyIdentityDto(
    @Json(name = "majorVersionAccepted") val majorVersionAccepted: Int = 0,
    @Json(name = "minorVersionAccepted") val minorVersionAccepted: Int = 0,
    @Json(name = "acceptanceDate") val acceptanceDate: String = ""
)
