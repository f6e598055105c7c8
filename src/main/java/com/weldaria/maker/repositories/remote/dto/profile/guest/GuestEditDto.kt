package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentityDto
import tq.k_2

/**
 * Every field is nullable. Consents and noConsents are separate lists, and the accepted version is
 * split into major and minor.
 */
data class GuestEditDto(
    @k_2(name = "language") val language: String?,
    @k_2(name = "country") val country: String?,
    @k_2(name = "consents") val consents: List<String>?,
    @k_2(name = "noConsents") val noConsents: List<String>?,
    @k_2(name = "majorVersionAccepted") val majorVersionAccepted: Int?,
    @k_2(name = "minorVersionAccepted") val minorVersionAccepted: Int?,
    @k_2(name = "externalEntities") val externalEntities: List<ExternalIdentityDto>?
)
