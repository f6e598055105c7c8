/*
 * Response holder whose property accessToken is filled from the JSON key "refresh_token".
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class RefreshTokenDto constructor(

    @Json(name = "refresh_token")
    val accessToken: String?
)
