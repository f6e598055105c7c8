/*
 * Maps JSON key userGuestId onto the Kotlin property uuid, nullable.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class UserGuestIdDto(
    @Json(name = "userGuestId") val uuid: String?
)
