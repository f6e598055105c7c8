package com.weldaria.maker.repositories.remote.dto.profile.consents

import tq.k_2

/**
 * Both lists share the ConsentsDto shape, and either may be null.
 */
data class ConsentsInfoDto(
    @k_2(name = "consents")
    val consents: List<ConsentsDto>?,
    @k_2(name = "noConsents")
    val noConsents: List<ConsentsDto>?
)
