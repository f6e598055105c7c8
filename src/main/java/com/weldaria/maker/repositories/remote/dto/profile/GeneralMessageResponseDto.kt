package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * message is nullable, so handle a response that carries no text.
 */
data class GeneralMessageResponseDto(
    @k_2(name = "message")
    val message: String?
)
