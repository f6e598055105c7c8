/*
 * Holds a token response mapped by Moshi: token type, access, refresh and ID tokens, refresh
 * expiry, identity provider and a new-user flag, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class TokenUserDto(
    @Json(name = "tokenType") val tokenType: String?,
    @Json(name = "accessToken") val accessToken: String?,
    @Json(name = "refreshTokenExpiresIn") val refreshTokenExpiresIn: Int?,
    @Json(name = "refreshToken") val refreshToken: String?,
    @Json(name = "idp") val idp: String?,
    @Json(name = "newUser") val newUser: Boolean?,
    @Json(name = "idToken") val idToken: String?
)
