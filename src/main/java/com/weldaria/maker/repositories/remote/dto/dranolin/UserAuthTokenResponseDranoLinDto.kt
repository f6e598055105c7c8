/*
 * Holds an auth token response read from JSON by Moshi, with each @Json name mapping a snake_case
 * key onto a Kotlin property. Every field is nullable, so callers must check for null before using
 * any value.
 */
package com.weldaria.maker.repositories.remote.dto.dranolin

import com.squareup.moshi.Json

data class UserAuthTokenResponseDranoLinDto(

    @Json(name = "access_token")
    val accessToken: String?,

    @Json(name = "access_token_expires_utc")
    val accessTokenExpiresUtc: String?,

    @Json(name = "access_token_issued_utc")
    val accessTokenIssuedUtc: String?,

    @Json(name = "audience")
    val audience: String?,

    @Json(name = "expires_in")
    val expiresIn: Int?,

    @Json(name = "refresh_token")
    val refreshToken: String?,

    @Json(name = "refresh_token_expires_utc")
    val refreshTokenExpiresUtc: String?,

    @Json(name = "refresh_token_issues_utc")
    val refreshTokenIssuesUtc: String?,

    @Json(name = "token_type")
    val tokenType: String?,

    @Json(name = "username")
    val username: String?
)
