package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Both texts are nullable, so callers need a fallback when either is absent.
 */
data class RalriVelConfigDto(
    @k_2(name = "ticketNumberInfoText") val ticketNumberInfoText: String?,
    @k_2(name = "ticketPinInfoText") val ticketPinInfoText: String?
)
