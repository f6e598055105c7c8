/*
 * Wraps one optional gender string decoded from JSON by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class ExtraMetadataDto(
    @JsonName(name = "gender") val gender: String?
)
