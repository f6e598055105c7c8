package com.weldaria.maker.repositories.remote.dto.profile.consents

import tq.k_2

/**
 * mandatory and userType may be null, so callers need a default for each.
 */
data class ConsentsDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "area")
    val area: String?,
    @k_2(name = "scope")
    val scope: String?,
    @k_2(name = "mandatory")
    val mandatory: Boolean?,
    @k_2(name = "userType")
    val userType: List<Int>?
)
