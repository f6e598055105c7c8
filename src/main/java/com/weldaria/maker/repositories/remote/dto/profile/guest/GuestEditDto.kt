/*
 * Carries a guest's profile edits as JSON through Moshi: language, country, granted and withheld
 * consents, accepted policy major and minor version, and external identities.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentityDto
import com.squareup.moshi.Json

/**
 * Every field is nullable; externalEntities is a MutableList, so its items can change after
 * parsing.
 */
data class GuestEditDto(
    @Json(name = "language") val language: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "consents") val consents: List<String>?,
    @Json(name = "noConsents") val noConsents: List<String>?,
    @Json(name = "majorVersionAccepted") val majorVersionAccepted: Int?,
    @Json(name = "minorVersionAccepted") val minorVersionAccepted: Int?,
    @Json(name = "externalEntities") val externalEntities: MutableList<ExternalIdentityDto>?
)
