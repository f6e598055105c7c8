package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * Both URLs are nullable, so callers must handle either being absent.
 */
data class LoginUrlDto(
    @k_2(name = "url")
    val url: String?,
    @k_2(name = "signUpUrl")
    val signUpUrl: String?
)
