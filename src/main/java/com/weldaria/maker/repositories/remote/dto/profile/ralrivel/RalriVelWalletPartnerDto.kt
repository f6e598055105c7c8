package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Same flags as RalriVelProfileDto plus method; any may be null.
 */
data class RalriVelWalletPartnerDto(
    @k_2(name = "method")
    val method: String?,
    @k_2(name = "enabled")
    val enabled: Boolean?,
    @k_2(name = "private")
    val `private`: Boolean?
)
