/*
 * Response holder whose accessToken is read from the snake_case JSON key "access_token".
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class AccessTokenDto constructor(

    @Json(name = "access_token")
    val accessToken: String?
)
