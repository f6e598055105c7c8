package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * The digital pass login body: the document and the account credentials.
 */
data class RalriVelLoginDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "documentNumber")
    val documentNumber: String?,
    @Json(name = "documentType")
    val documentType: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "password")
    val password: String?
)
