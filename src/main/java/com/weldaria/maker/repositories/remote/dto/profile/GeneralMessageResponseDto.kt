/*
 * Wraps a response whose only mapped field is a nullable message string.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class GeneralMessageResponseDto(
    @Json(name = "message")
    val message: String?
)
