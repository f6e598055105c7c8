/*
 * Holds a user profile as Moshi decodes it from JSON, with identity, contact, country and image
 * fields.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

/**
 * Every field, including id, is a nullable String, so callers must null-check each one before use.
 */
data class ProfileDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "surname")
    val surname: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "image")
    val image: String?
)
