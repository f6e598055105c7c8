package com.weldaria.maker.repositories.remote.dto.profile.unidy

import tq.k_2

/**
 * Holds a whole formatted address alongside its separate parts such as street, houseNumber and
 * address lines. Any of them may be null, so none can be assumed present.
 */
data class UnidyAddressDto(

    @k_2(name = "formatted")
    val formatted: String?,

    @k_2(name = "street_address")
    val streetAddress: String?,

    @k_2(name = "locality")
    val locality: String?,

    @k_2(name = "region")
    val region: String?,

    @k_2(name = "country")
    val country: String?,

    @k_2(name = "postal_code")
    val postalCode: String?,

    @k_2(name = "address_line_1")
    val addressLine1: String?,

    @k_2(name = "address_line_2")
    val addressLine2: String?,

    @k_2(name = "street")
    val street: String?,

    @k_2(name = "house_number")
    val houseNumber: String?,

    @k_2(name = "country_code")
    val countryCode: String?,

    @k_2(name = "company")
    val company: String?
)
