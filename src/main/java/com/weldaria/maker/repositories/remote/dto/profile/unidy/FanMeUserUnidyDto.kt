package com.weldaria.maker.repositories.remote.dto.profile.unidy

import tq.k_2

/**
 * Every field is nullable, so a null emailVerified is not the same as false. updatedAt and
 * birthdate stay raw strings with no parsing here.
 */
data class FanMeUserUnidyDto(

    @k_2(name = "sub")
    val sub: String?,

    @k_2(name = "email")
    val email: String?,

    @k_2(name = "email_verified")
    val emailVerified: Boolean?,

    @k_2(name = "given_name")
    val givenName: String?,

    @k_2(name = "family_name")
    val familyName: String?,

    @k_2(name = "name")
    val name: String?,

    @k_2(name = "gender")
    val gender: String?,

    @k_2(name = "updated_at")
    val updatedAt: String?,

    @k_2(name = "birthdate")
    val birthdate: String?,

    @k_2(name = "phone_number")
    val phoneNumber: String?,

    @k_2(name = "address")
    val address: UnidyAddressDto?
)
