package com.weldaria.maker.repositories.remote.dto.profile.guest

import tq.k_2

/**
 * Unlike the other DTOs, these fields are non-null: versions default to 0 and acceptanceDate to
 * empty.
 */
data class PolicyIdentityDto(
    @k_2(name = "majorVersionAccepted") val majorVersionAccepted: Int = 0,
    @k_2(name = "minorVersionAccepted") val minorVersionAccepted: Int = 0,
    @k_2(name = "acceptanceDate") val acceptanceDate: String = ""
)
