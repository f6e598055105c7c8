package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * isActualVersion is the only non-nullable field; acceptanceDate stays raw text here.
 */
data class ShowPrivacyPolicyDto(
    @k_2(name = "versionAccepted")
    val versionAccepted: String?,
    @k_2(name = "acceptanceDate")
    val acceptanceDate: String?,
    @k_2(name = "isActualVersion")
    val isActualVersion: Boolean
)
