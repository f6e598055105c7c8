/*
 * User record decoded with every field nullable; the JSON key "id" fills uuid, and "email" arrives
 * as a nested EmailUenoDto object rather than a string.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class FanMeUserUenoDto constructor(

    @Json(name = "id")
    val uuid: String?,

    @Json(name = "email")
    val email: EmailUenoDto?,

    @Json(name = "enabled")
    val enabled: Boolean?,

    @Json(name = "username")
    val username: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "lastname")
    val lastname: String?
)
