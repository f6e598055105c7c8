/*
 * A street type made of an id and a name, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class StreetTypeDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?
)
