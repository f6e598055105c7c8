package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * gameDate is an unparsed String and every field may be null, so parsing and null checks fall to
 * callers.
 */
data class TicketDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "surname")
    val surname: String?,
    @k_2(name = "documentNumber")
    val documentNumber: String?,
    @k_2(name = "email")
    val email: String?,
    @k_2(name = "phone")
    val phone: String?,
    @k_2(name = "gameId")
    val gameId: String?,
    @k_2(name = "gameName")
    val gameName: String?,
    @k_2(name = "gameDate")
    val gameDate: String?,
    @k_2(name = "image")
    val image: String?
)
