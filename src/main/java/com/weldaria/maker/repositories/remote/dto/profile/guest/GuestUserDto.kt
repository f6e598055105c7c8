/*
 * Wraps a guest user's nullable uuid, mapped from JSON by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class GuestUserDto(
    @Json(name = "uuid") val uuid: String?
)
