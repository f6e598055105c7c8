/*
 * Moshi-mapped request body of five nullable fields; @Json fixes each JSON key, so renaming a
 * property leaves the wire format unchanged.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class FanMeRequestDto constructor(
    @Json(name = "country")
    val country: String?,

    @Json(name = "language")
    val language: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "surname")
    val surname: String?,

    @Json(name = "noSendDataToThirds")
    val noSendDataToThirds: Boolean?
)
