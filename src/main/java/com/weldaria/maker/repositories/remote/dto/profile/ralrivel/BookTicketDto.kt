/*
 * Holds a booking contact's name, surname, document number, email and phone as Moshi-mapped
 * strings, each of which may be null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class BookTicketDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "surname")
    val surname: String?,
    @Json(name = "documentNumber")
    val documentNumber: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone")
    val phone: String?
)
