package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * Version is split into integer minor and major parts; any field may be null.
 */
data class PrivacyPolicyDto(
    @k_2(name = "minor")
    val minor: Int?,
    @k_2(name = "major")
    val major: Int?,
    @k_2(name = "description")
    val description: String?,
    @k_2(name = "content")
    val content: String?
)
