package com.weldaria.maker.repositories.remote.dto.profile.ueno

import tq.k_2

/**
 * Every field is nullable, so callers must handle a missing token or expiry.
 */
data class TokenUserUenoDto(

    @k_2(name = "access_token")
    val accessToken: String?,

    @k_2(name = "refresh_expires_in")
    val refreshTokenExpiresIn: Int?,

    @k_2(name = "refresh_token")
    val refreshToken: String?,

    @k_2(name = "expires_in")
    val expiresIn: Int?
)
