/*
 * Envelope whose "data" key holds a FanMeUserUenoDto; if that key is absent, data stays null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class DataFanMeUserUenoDto constructor(

    @Json(name = "data")
    val data: FanMeUserUenoDto?
)
