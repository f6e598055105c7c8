package com.weldaria.maker.repositories.remote.dto.deeplink

import tq.k_2

/**
 * Its only field is nullable, so callers must handle a missing scopeUrl.
 */
data class DeeplinkDto(
    @k_2(name = "scopeUrl")
    val scopeUrl: String?
)
