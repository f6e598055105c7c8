/*
 * Carries a user profile that Moshi reads from JSON, mapping each snake_case key through its @Json
 * name and nesting the address as a UnidyAddressDto.
 */
package com.weldaria.maker.repositories.remote.dto.profile.unidy

import com.squareup.moshi.Json

/**
 * All fields are nullable, so Moshi leaves any absent key as null; updatedAt and birthdate stay
 * unparsed strings.
 */
data class FanMeUserUnidyDto(

    @Json(name = "sub")
    val sub: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "email_verified")
    val emailVerified: Boolean?,

    @Json(name = "given_name")
    val givenName: String?,

    @Json(name = "family_name")
    val familyName: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "gender")
    val gender: String?,

    @Json(name = "updated_at")
    val updatedAt: String?,

    @Json(name = "birthdate")
    val birthdate: String?,

    @Json(name = "phone_number")
    val phoneNumber: String?,

    @Json(name = "address")
    val address: UnidyAddressDto?
)
