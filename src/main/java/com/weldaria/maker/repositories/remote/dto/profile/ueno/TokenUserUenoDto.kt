/*
 * Carries a token response that Moshi reads from snake_case JSON keys.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

/**
 * All fields are nullable, so a missing key decodes to null.
 */
data class TokenUserUenoDto(

    @Json(name = "access_token")
    val accessToken: String?,

    @Json(name = "refresh_expires_in")
    val refreshTokenExpiresIn: Int?,

    @Json(name = "refresh_token")
    val refreshToken: String?,

    @Json(name = "expires_in")
    val expiresIn: Int?
)
