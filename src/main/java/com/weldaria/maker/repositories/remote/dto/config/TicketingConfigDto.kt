package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * title may be null, so callers need their own fallback text.
 */
data class TicketingConfigDto(
    @k_2(name = "title") val title: String?
)
