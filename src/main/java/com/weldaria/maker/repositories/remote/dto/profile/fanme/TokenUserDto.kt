package com.weldaria.maker.repositories.remote.dto.profile.fanme

import tq.k_2

/**
 * Every field is nullable, so check accessToken and refreshToken for null before using them.
 */
data class TokenUserDto(
    @k_2(name = "tokenType") val tokenType: String?,
    @k_2(name = "accessToken") val accessToken: String?,
    @k_2(name = "refreshTokenExpiresIn") val refreshTokenExpiresIn: Int?,
    @k_2(name = "refreshToken") val refreshToken: String?,
    @k_2(name = "idp") val idp: String?,
    @k_2(name = "newUser") val newUser: Boolean?,
    @k_2(name = "idToken") val idToken: String?
)
