/*
 * Nested JSON object holding a nullable string under "value" and a nullable Boolean under
 * "verified".
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class EmailUenoDto constructor(

    @Json(name = "value")
    val value: String?,

    @Json(name = "verified")
    val verified: Boolean?
)
