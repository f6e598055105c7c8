package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Every field is nullable, so an entry with missing values still yields an instance.
 */
data class BookTicketDto(
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "surname")
    val surname: String?,
    @k_2(name = "documentNumber")
    val documentNumber: String?,
    @k_2(name = "email")
    val email: String?,
    @k_2(name = "phone")
    val phone: String?
)
