/*
 * Carries the address object nested inside FanMeUserUnidyDto, with Moshi mapping each snake_case
 * key to a property through its @Json name.
 */
package com.weldaria.maker.repositories.remote.dto.profile.unidy

import com.squareup.moshi.Json

/**
 * Every field is a nullable String, so the formatted text, the address lines and the split street
 * and house number can each be null independently.
 */
data class UnidyAddressDto(

    @Json(name = "formatted")
    val formatted: String?,

    @Json(name = "street_address")
    val streetAddress: String?,

    @Json(name = "locality")
    val locality: String?,

    @Json(name = "region")
    val region: String?,

    @Json(name = "country")
    val country: String?,

    @Json(name = "postal_code")
    val postalCode: String?,

    @Json(name = "address_line_1")
    val addressLine1: String?,

    @Json(name = "address_line_2")
    val addressLine2: String?,

    @Json(name = "street")
    val street: String?,

    @Json(name = "house_number")
    val houseNumber: String?,

    @Json(name = "country_code")
    val countryCode: String?,

    @Json(name = "company")
    val company: String?
)
