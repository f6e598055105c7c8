/*
 * Envelope whose "data" key holds a TokenUserUenoDto, null when the key is absent.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class DataTokenUserUenoDto constructor(

    @Json(name = "data")
    val data: TokenUserUenoDto?
)
